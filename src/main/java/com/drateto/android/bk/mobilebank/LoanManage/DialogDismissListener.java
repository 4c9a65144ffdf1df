/*
 * Dialog button listener that dismisses the dialog and then calls finishBySystem on the
 * PayInterestAndCaptialLogin screen it was built with.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final PayInterestAndCaptialLogin activity;

    DialogDismissListener(PayInterestAndCaptialLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishBySystem();
    }
}
