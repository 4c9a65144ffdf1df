/*
 * Input page for forward small-amount redemptions. It shares the convert activity's input layout,
 * reports ForwardSmall as its type, and goes on to the same forward confirm page as
 * FundForwardRedeem.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.FundsConvertActivity;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.tcb.R;

public class FundForwardSmallRedeem extends FundsConvertActivity {
    @Override
    protected void setupViews() {
        setContentView(R.layout.funds_redeem_input);
        
        // Registers this activity as the base class's activity and connRequest.
        activity = this;
        this.connRequest = this;
    }

    @Override
    protected void startConfirmActivity() {
        // With the update check on, the confirm page gets the redeem data, auth type and OTP data.
        // Otherwise it gets only pageRedeemData.
        if (AppConfig.getUpdateCheck()) {
            ActivityLauncher.startActivityWithTransfer(this, FundForwardRedeemConfirm.class, redeemData, getSelectedAuthType(), otpData);
        } else {
            ActivityLauncher.startActivityWithParcelable(this, FundForwardRedeemConfirm.class, pageRedeemData);
        }
    }

	@Override
	protected RedeemType getRedeemType() {
		// ForwardSmall tells the base class which redemption kind this page handles.
		return RedeemType.ForwardSmall;
	}

}
