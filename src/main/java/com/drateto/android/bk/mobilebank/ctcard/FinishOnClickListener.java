/*
 * Dialog button handler that dismisses the dialog first and then finishes the payment login
 * activity it was constructed with.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final PersonalCTCardPayLogIn activity;

    FinishOnClickListener(PersonalCTCardPayLogIn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
