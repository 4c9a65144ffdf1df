/*
 * Dialog button handler that only dismisses its dialog, leaving the progress indicator and the
 * owning screen as they are.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    DismissListener(InternetAgentConfirmClickListener owner) {
        this.owner = owner;
    }

    final InternetAgentConfirmClickListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
