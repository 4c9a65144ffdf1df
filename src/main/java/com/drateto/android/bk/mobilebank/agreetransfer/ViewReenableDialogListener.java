/*
 * Dialog button handler that makes the given view clickable and enabled again and then dismisses
 * the dialog; the Next listener attaches it to the no-agreed-account message so its disabled
 * status view works again after the button is pressed.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

class ViewReenableDialogListener implements DialogInterface.OnClickListener {

    final AgreeTransferNextClickListener owner;
    private final TextView view;

    ViewReenableDialogListener(AgreeTransferNextClickListener owner, TextView textView) {
        this.owner = owner;
        this.view = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.view.setClickable(true);
        this.view.setEnabled(true);
        dialog.dismiss();
    }
}
