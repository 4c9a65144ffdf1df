/*
 * Cancel-button handler for the renew-certificate prompt: it closes the dialog and finishes the
 * Starter activity, the same steps as the delete prompt's cancel handler.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class RenewCancelListener implements DialogInterface.OnClickListener {
    final StarterMessageHandler handler;

    RenewCancelListener(StarterMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.handler.activity.finish();
    }
}
