/*
 * Dialog button handler that the query activity attaches when the reply's error code is ERR10701;
 * it only dismisses the dialog, so the user stays on the form and can try again.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.content.DialogInterface;

class ErrorDismissListener implements DialogInterface.OnClickListener {
    final SSLOTPatDeviceBoundID4QueryWithShared shared;

    ErrorDismissListener(SSLOTPatDeviceBoundID4QueryWithShared shared) {
        this.shared = shared;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
