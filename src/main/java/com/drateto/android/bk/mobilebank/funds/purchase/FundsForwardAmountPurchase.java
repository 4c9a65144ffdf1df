/*
 * First step of a forward fund purchase: it sets the shared purchase layout, registers itself as
 * both activity and connection handler, reports ForwardAmount as its type and opens
 * FundsForwardAmountApply with the collected purchaseData.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.mobilebank.funds.purchase.base.PurchaseActivity;
import com.drateto.android.bk.tcb.R;

public class FundsForwardAmountPurchase extends PurchaseActivity {

    @Override
    protected void setupViews() {
        setContentView(R.layout.funds_purchase);
        activity = this;
        connRequest = this;
    }

    @Override
    protected FundPurchaseType getPurchaseType() {
        return FundPurchaseType.ForwardAmount;
    }

    @Override
    protected void startApplyActivity() {
        // The secure path sends purchaseData with the auth type and OTP data, while the plain path
        // sends purchaseData.
        if( AppConfig.getUpdateCheck() ) {
			// FundsForwardAmountApply reads the auth type and otpData back from its intent extras
			// and passes them on to the confirm page.
			ActivityLauncher.startActivityWithTransfer(this, FundsForwardAmountApply.class, purchaseData, getSelectedAuthType(), otpData);
        }
        else {
            ActivityLauncher.startActivityWithParcelable(this, FundsForwardAmountApply.class, purchaseData);
        }
    }
}
