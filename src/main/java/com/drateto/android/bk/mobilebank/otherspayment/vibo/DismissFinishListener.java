/*
 * Button listener for the no-account notice: it dismisses the dialog and then finishes the account
 * chooser activity it reaches through the handler.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnClickListener {
    final PayAcctHandler handler;

    DismissFinishListener(PayAcctHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.handler.acctChoser.finish();
    }
}
