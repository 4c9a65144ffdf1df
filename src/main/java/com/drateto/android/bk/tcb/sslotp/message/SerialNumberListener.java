/*
 * Dialog button handler that dismisses the dialog and derives a value from the stored serial
 * number through CGUtils. It stores that value as the session PIN code and may then show the
 * certificate-lock dialog.
 */
package com.drateto.android.bk.tcb.sslotp.message;

import android.content.DialogInterface;

import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.Starter;

final class SerialNumberListener implements DialogInterface.OnClickListener {

    private final String serialNumber;
    private final int minimumLevel;

    SerialNumberListener(String serialNumber, int minimumLevel) {
        this.serialNumber = serialNumber;
        this.minimumLevel = minimumLevel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CGUtils cgUtils = new CGUtils();
        String pinCode = cgUtils.CertGetSerialNumber(serialNumber);
        SessionInfo.getInstance().setPinCode(pinCode);
        // The lock dialog appears only when the shared fail count is nonzero and at least
        // minimumLevel; e.g. count 3 with level 3 shows it, count 2 with level 3 does not, and
        // count 0 never does, even at level 0.
        if (TransactionMessages.loginFailCount != 0 &&
                TransactionMessages.loginFailCount >= minimumLevel) {
            Starter.getInstance().showCertLockDialog(
                    TransactionMessages.loginFailCount, null, null);
        }
    }
}
