/*
 * List-dialog click handler that writes the tapped entry into the TextView, makes the view
 * clickable again and closes the dialog.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;
import android.widget.TextView;

class ChoiceClickListener implements DialogInterface.OnClickListener {

    private final String[] items;
    private final TextView textView;

    ChoiceClickListener(String[] items, TextView textView) {
        this.items = items;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, an index into the same array the list was built from.
        String value = items[which];
        textView.setText(value);
        textView.setClickable(true);
        dialog.dismiss();
    }
}
