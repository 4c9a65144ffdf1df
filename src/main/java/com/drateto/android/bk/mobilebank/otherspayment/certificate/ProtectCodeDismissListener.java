/*
 * Dialog button handler that dismisses the dialog and re-enables confirmButton when present. It
 * then marks the session as timed out through SessionInfo.markTimeout and hands navigation to
 * TabNavigator.navigateByTransferType instead of finishing the screen directly.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.TabNavigator;

class ProtectCodeDismissListener implements DialogInterface.OnClickListener {
    final ProtectCodeRevise protectRevise;

    ProtectCodeDismissListener(ProtectCodeRevise protectRevise) {
        this.protectRevise = protectRevise;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (protectRevise.confirmButton != null) {
            protectRevise.confirmButton.setClickable(true);
        }
        SessionInfo.getInstance().markTimeout();
        TabNavigator.navigateByTransferType();
    }
}
