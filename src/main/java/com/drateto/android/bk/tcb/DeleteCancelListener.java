/*
 * Cancel-button handler for the delete-certificate prompt: it closes the dialog, then finishes the
 * Starter activity held by the handler that built the prompt.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final StarterMessageHandler handler;

    DeleteCancelListener(StarterMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.activity.finish();
    }
}
