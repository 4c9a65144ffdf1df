/*
 * Key listener that, while owner.isBusy is false, hides and empties the free-text account field
 * and shows its label instead; in the 006 state set by the selection dialogs, isBusy is true and
 * the views are left as they are.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class OtherAccountKeyListener implements View.OnKeyListener {

    final AgreeTransfer owner;
    private final EditText input;
    private final TextView label;

    OtherAccountKeyListener(AgreeTransfer transfer, EditText editText, TextView textView) {
        this.owner = transfer;
        this.input = editText;
        this.label = textView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both paths return false, so the key still reaches normal handling.
        if (!this.owner.isBusy) {
            this.input.setVisibility(View.GONE);
            this.input.setText("");
            this.label.setVisibility(View.VISIBLE);
            return false;
        }
        return false;
    }
}
