/*
 * View click listener that dismisses the dialog given at construction, whatever view it is
 * attached to.
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements android.view.View.OnClickListener {
    private final Dialog dialog;

    DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
