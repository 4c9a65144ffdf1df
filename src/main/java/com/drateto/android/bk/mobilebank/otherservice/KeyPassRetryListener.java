/*
 * Button handler for the dialog that KeyPassReviseHandler shows when handleResult returns false:
 * it dismisses the dialog, then runs the revise screen's onCloseAction.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

class KeyPassRetryListener implements DialogInterface.OnClickListener {
    KeyPassRetryListener(KeyPassReviseHandler owner) {
        this.owner = owner;
    }

    final KeyPassReviseHandler owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.owner.onCloseAction();
    }
}
