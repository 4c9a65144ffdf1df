/*
 * Handles a cancelled SingleChoiceDialog the same way as its cancel button: the target TextView
 * becomes clickable again and the dialog closes.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;
import android.widget.TextView;

class CancelListener implements DialogInterface.OnCancelListener {
    private final TextView target;
    
    CancelListener(TextView target) {
        this.target = target;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        target.setClickable(true);
        dialog.dismiss();
    }
}
