/*
 * Dialog button handler that closes the dialog and opens ConfirmCTCardPay with the card list under
 * the extra key "creditCardInfo". When AppConfig.getUpdateCheck() is true, the list is first
 * stored on the activity and the next screen opens only if sendRequest returns true.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

import com.drateto.android.bk.mobilebank.base.AppConfig;

import java.util.ArrayList;

class ConfirmCardPayClickListener implements DialogInterface.OnClickListener {

    final PersonalCTCardPayLogIn activity;

    private final ArrayList cards;

    ConfirmCardPayClickListener(PersonalCTCardPayLogIn activity,
                                ArrayList        cards) {
        this.activity = activity;
        this.cards    = cards;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if(AppConfig.getUpdateCheck()) {
            this.activity.creditCardInfo = this.cards;
            if(this.activity.sendRequest(this.activity)) {
                this.activity.startNextActivity(ConfirmCTCardPay.class, this.cards, "creditCardInfo");
            }
        } //end if
        else
            this.activity.startNextActivity(ConfirmCTCardPay.class, this.cards, "creditCardInfo");
    }
}
