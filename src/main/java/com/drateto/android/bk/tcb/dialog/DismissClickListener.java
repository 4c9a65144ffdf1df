/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package com.drateto.android.bk.tcb.dialog;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
