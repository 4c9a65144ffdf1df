package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.PageNavigator;

/**
 * The success and failure listeners both dismiss the dialog and go back to the menu.
 */
class AddressSuccessDialogListener implements DialogInterface.OnClickListener {

    final AddressReviseHandler handler;

    AddressSuccessDialogListener(AddressReviseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PageNavigator.backToMenu();
    }
}
