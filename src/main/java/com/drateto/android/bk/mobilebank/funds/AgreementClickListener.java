/*
 * Handles the confirm button of the dialog shown for the out-of-hours fund error codes: it
 * dismisses the dialog, refreshes the current tab and, for ERR1C104, ERR1C116 or ERR1C115, stores
 * the matching forward FundAction in the shared SslotpState singleton before launching the
 * purchase, redeem or convert agreement screen with a forward mode as its parcelable argument.
 * FundErrorHandler.showContinueErrorDialog builds one per dialog, passing the error code that
 * picks the branch.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.DialogInterface;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.convert.FundConvertAgreement;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.purchase.FundPurchaseAgreement;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.mobilebank.funds.redeem.FundRedeemAgreement;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.FundAction;
import com.drateto.android.phone.app.childactivity.ChildActivity;

class AgreementClickListener implements DialogInterface.OnClickListener {
    final FundErrorHandler errorHandler;
    private final FundErrorHandler.FundErrorCode errorCode;
    private final ChildActivity activity;

    AgreementClickListener(FundErrorHandler errorHandler, FundErrorHandler.FundErrorCode errorCode, ChildActivity activity) {
        this.errorHandler = errorHandler;
        this.errorCode = errorCode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
        // Any other code, ELSE_NONE_FUNDS_ERROR included, only dismisses and refreshes and
        // launches nothing.
        switch (errorCode) {
            case ERR1C104:
                // In each branch the fund type is set before the launch, and each branch pairs one
                // FundAction with one agreement class and one mode, so these three must change
                // together.
                SslotpState.getInstance().setFundType(FundAction.FundForwardPurchase);
                ActivityLauncher.startActivityWithParcelable(activity, FundPurchaseAgreement.class,
                        FundPurchaseType.ForwardAmount);
                break;
            case ERR1C116:
                SslotpState.getInstance().setFundType(FundAction.FundForwardRedeem);
                ActivityLauncher.startActivityWithParcelable(activity, FundRedeemAgreement.class,
                        RedeemType.Forward);
                break;
            case ERR1C115:
                SslotpState.getInstance().setFundType(FundAction.FundForwardConvert);
                ActivityLauncher.startActivityWithParcelable(activity, FundConvertAgreement.class,
                        FundConvertMode.Forward);
                break;
            default:
                break;
        }
    }
}
