/*
 * Dialog button handler used when the account lists come back empty. It dismisses the dialog and
 * finishes the transfer activity held by the TwToForeignDataHandler, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class FinishActivityClickListener implements DialogInterface.OnClickListener {
    final TwToForeignDataHandler handler;

    FinishActivityClickListener(TwToForeignDataHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.activity.finish();
    }
}
