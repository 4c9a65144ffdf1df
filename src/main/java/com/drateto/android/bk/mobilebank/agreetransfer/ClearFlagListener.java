/*
 * Dialog button handler that clears the deferral screen's dialogShowing flag before dismissing, so
 * the screen can treat the dialog as closed.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class ClearFlagListener implements DialogInterface.OnClickListener {
    final CurrentAndSavesToDeferral deferral;

    ClearFlagListener(CurrentAndSavesToDeferral deferral) {
        this.deferral = deferral;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        deferral.dialogShowing = false;
        dialog.dismiss();
    }
}
