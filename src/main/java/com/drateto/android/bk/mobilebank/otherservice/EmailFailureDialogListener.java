package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.PageNavigator;

/**
 * This behaves the same as the success listener: the dialog is dismissed and the app goes back to
 * the menu.
 */
class EmailFailureDialogListener implements DialogInterface.OnClickListener {
    final EmailReviseHandler handler;

    EmailFailureDialogListener(EmailReviseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PageNavigator.backToMenu();
    }
}
