/*
 * Button handler for the success dialog shown by NoneSetCodeReviseHandler. It dismisses the dialog
 * and finishes the NoneSetCodeRevise screen, reached through the handler's revise field.
 */
package com.drateto.android.bk.mobilebank.otherspayment.certificate;

import android.content.DialogInterface;

class NoneSetCodeFinishListener implements DialogInterface.OnClickListener {
    final NoneSetCodeReviseHandler handler;

    NoneSetCodeFinishListener(NoneSetCodeReviseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.revise.finish();
    }
}
