/*
 * Closes ActivityDataLoader's error dialog and finishes the shared activity through
 * finishBySystem.
 */
package com.drateto.android.bk.tcb.ui;

import android.content.DialogInterface;

import com.drateto.android.phone.app.childactivity.ChildActivity;

class ErrorDialogListener implements DialogInterface.OnClickListener {
    final ActivityDataLoader owner;
    
    ErrorDialogListener(ActivityDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast needs the activity passed to ActivityDataLoader.initialize to be a
        // ChildActivity; any other type throws ClassCastException.
        dialog.dismiss();
        ((ChildActivity) ActivityDataLoader.activity).finishBySystem();
    }
}
