/*
 * Dialog button listener whose click only dismisses the dialog it was clicked in, leaving the
 * activity untouched.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final FundsConvertActivity activity;

    DismissClickListener(FundsConvertActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
