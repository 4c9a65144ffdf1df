/*
 * Closes the dialog and then finishes the EmailRevise activity it holds, whichever button was
 * pressed, since which is ignored.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;

class EmailReviseDialogListener implements DialogInterface.OnClickListener {
    final EmailRevise revise;

    EmailReviseDialogListener(EmailRevise revise) {
        this.revise = revise;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        revise.finish();
    }
}
