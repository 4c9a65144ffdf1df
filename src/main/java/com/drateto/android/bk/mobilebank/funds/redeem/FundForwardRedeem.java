/*
 * Input page for a forward fund redemption, reusing the shared convert activity. It sets the input
 * layout, reports its redeem type as Forward, and opens FundForwardRedeemConfirm when the user
 * moves on.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.FundsConvertActivity;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.tcb.R;

public class FundForwardRedeem extends FundsConvertActivity {
    @Override
    protected void setupViews() {
        setContentView(R.layout.funds_redeem_input);
        
        // Registers this activity as the activity and connRequest references that the base class
        // reads.
        activity = this;
        this.connRequest = this;
    }

    @Override
    protected void startConfirmActivity() {
        // With the update check on, the confirm page gets the adapter and OTP data as well;
        // otherwise only pageRedeemData is passed.
        if (AppConfig.getUpdateCheck()) {
            ActivityLauncher.startActivityWithTransfer(this, FundForwardRedeemConfirm.class, redeemData, getSelectedAuthType(), otpData);
        } else {
            ActivityLauncher.startActivityWithParcelable(this, FundForwardRedeemConfirm.class, pageRedeemData);
        }
    }

	@Override
	protected RedeemType getRedeemType() {
		// The base class uses this value to tell this page apart from the other redemption kinds.
		return RedeemType.Forward;
	}
}
