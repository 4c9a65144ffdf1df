/*
 * Dismisses a dialog when it is cancelled; DialogHelper keeps one shared instance as its default
 * cancel listener.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;

class DismissOnCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

}
