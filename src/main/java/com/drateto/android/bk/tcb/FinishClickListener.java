/*
 * Dialog button handler that finishes the Starter held by the ResponseHandler; it does not dismiss
 * the dialog itself.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
    final ResponseHandler handler;

    FinishClickListener(ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        handler.starter.finish();
    }
}
