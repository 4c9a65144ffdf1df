/*
 * First step of a single fund purchase: it uses the shared purchase layout, registers itself as
 * both activity and connection handler, reports Once as its type and opens FundsOncePurchaseApply
 * with purchaseData.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.mobilebank.funds.purchase.base.PurchaseActivity;
import com.drateto.android.bk.tcb.R;

public class FundsOncePurchase extends PurchaseActivity {

    @Override
    protected void setupViews() {
        setContentView(R.layout.funds_purchase);
        activity = this;
        // Both base fields point at this page; setupViews is where these purchase subclasses
        // assign them.
        connRequest = this;
    }

    @Override
    protected FundPurchaseType getPurchaseType() {
        return FundPurchaseType.Once;
    }

    @Override
    protected void startApplyActivity() {
        // The secure path passes purchaseData with the auth type and OTP state; the plain path
        // passes purchaseData.
        if (AppConfig.getUpdateCheck())
            ActivityLauncher.startActivityWithTransfer(this, FundsOncePurchaseApply.class, purchaseData, getSelectedAuthType(), otpData);
        else
            ActivityLauncher.startActivityWithParcelable(this, FundsOncePurchaseApply.class, purchaseData);
    }


}
