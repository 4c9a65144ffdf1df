/*
 * When a selection dialog is cancelled, this clears the activity's accountSelected flag, makes the
 * given text view clickable again and dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;
import android.widget.TextView;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final SynthesisCurrentAcct activity;
    private final TextView textView;

    DialogCancelListener(SynthesisCurrentAcct acct, TextView textView) {
        activity = acct;
        this.textView = textView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.accountSelected = false;
        textView.setClickable(true);
        dialog.dismiss();
    }
}
