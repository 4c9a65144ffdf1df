/*
 * Input screen for redemption of type RedeemType.Small, built on the same redeem input layout as
 * FundSingleRedeem. Its confirm step matches that screen's. FundSingleRedeemConfirm opens with
 * redeemData, the chosen auth type and otpData when the update check is on, and with
 * pageRedeemData as its parcelable otherwise.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.FundsConvertActivity;
import com.drateto.android.bk.mobilebank.funds.redeem.convert.RedeemType;
import com.drateto.android.bk.tcb.R;

public class FundSmallRedeem extends FundsConvertActivity {

    @Override
    protected void setupViews() {
        setContentView(R.layout.funds_redeem_input);
        activity = this;
        this.connRequest = this;
    }

    @Override
    protected RedeemType getRedeemType() {
        return RedeemType.Small;
    }

    @Override
    protected void startConfirmActivity() {
        // Device Bound
        if (AppConfig.getUpdateCheck()) {
            ActivityLauncher.startActivityWithTransfer(this, FundSingleRedeemConfirm.class, redeemData, getSelectedAuthType(), otpData);
        }
        else {
            ActivityLauncher.startActivityWithParcelable(this, FundSingleRedeemConfirm.class, pageRedeemData);
        }
    }

}
