/*
 * Dialog button handler that only closes the dialog.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
