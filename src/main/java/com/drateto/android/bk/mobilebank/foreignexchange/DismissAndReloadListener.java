/*
 * Dialog button handler that dismisses the dialog and then finishes the SynthesisCurrentAcct
 * activity, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.DialogInterface;

class DismissAndReloadListener implements DialogInterface.OnClickListener {
    final SynthesisCurrentAcct activity;

    DismissAndReloadListener(SynthesisCurrentAcct acct) {
        activity = acct;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
