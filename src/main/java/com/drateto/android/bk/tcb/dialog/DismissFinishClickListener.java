/*
 * Dialog button listener that dismisses the dialog and then finishes the activity given at
 * construction, so closing the dialog also closes that screen.
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Activity;
import android.content.DialogInterface;

class DismissFinishClickListener implements android.content.DialogInterface.OnClickListener {

    private final Activity activity;

    DismissFinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        activity.finish();
    }

}
