/*
 * Dialog button handler that dismisses the dialog first and then makes the given view clickable
 * and enabled; the Next listener attaches it to the message shown when no account type radio is
 * checked.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

class ViewReenableOnDismissListener implements DialogInterface.OnClickListener {

    final AgreeTransferNextClickListener owner;
    private final TextView view;

    ViewReenableOnDismissListener(AgreeTransferNextClickListener owner, TextView textView) {
        this.owner = owner;
        this.view = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.view.setClickable(true);
        this.view.setEnabled(true);
    }
}
