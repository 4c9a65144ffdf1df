/*
 * Negative-button handler of the key-pass change prompt: it only dismisses the prompt, so no
 * FG000101 is built or sent.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

class KeyPassCancelListener implements DialogInterface.OnClickListener {
    KeyPassCancelListener(KeyPassSubmitListener owner) {
        this.owner = owner;
    }

    final KeyPassSubmitListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
