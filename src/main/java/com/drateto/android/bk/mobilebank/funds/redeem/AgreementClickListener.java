/*
 * Routes taps on the agreement screen. Agreeing opens FundRedeemPreview with the agreement's
 * redeemType, and declining or pressing the nav bar back button returns to the fund list; every
 * click reports true.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class AgreementClickListener extends ViewClickListener {
    AgreementClickListener(FundRedeemAgreement agreement, Context context) {
        super(context);
        this.agreement = agreement;
    }

    final FundRedeemAgreement agreement;

    @Override
    protected boolean onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.agree:
            playFadeAnimation(view);
            // The redeem type travels as the launch parcelable; FundRedeemPreview reads it back in
            // onPushInStart and switches on it.
            ActivityLauncher.startActivityWithParcelable(agreement,
            FundRedeemPreview.class,
            agreement.redeemType);
            break;
        case R.id.reluct:
            playFadeAnimation(view);
            agreement.openFundList();
            break;
        case R.id.phone_tab_navbar_left_button:
            // Unlike the decline button, the nav bar back button skips the fade animation.
            agreement.openFundList();            
            break;
        default:
            break;
        }
        return true;
    }
}
