/*
 * Apply step of a single fund purchase, built like the forward variant but around FI000403:
 * initArguments loads the FundsPurchaseData parcel, onConfirm sends its requestFI000403, and
 * onResponse stores the reply there and opens FundsOncePurchaseConfirm. The getters read the fund
 * code, name and the two flags from the same parcel.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Bundle;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.purchase.base.BasePurchaseActivity;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.object.FI000403;
import com.drateto.android.bk.parcel.FundsPurchaseData;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;

public class FundsOncePurchaseApply extends BasePurchaseActivity {
    private FundsPurchaseData purchaseData;

	/**
	 * Keeps the request first sent, so a repeated confirm resends that object instead of the reply
	 * stored by onResponse.
	 */
	private FI000403 cachedRequest = null;

    @Override
    public void onResponse(int telegramType, Object result) {
        FI000403 req = (FI000403) result;
        purchaseData.requestFI000403 = req;

        dismissProgress();

        // The security type and OTP credentials are read back from this activity's intent extras
        // only under the update check.
        if (AppConfig.getUpdateCheck()) {
            // forward the chosen security type and OTP data to the confirm page
            ActivityLauncher.startActivityWithTransfer(this, FundsOncePurchaseConfirm.class, purchaseData,
                    (SecurityTypes.SecurityType) getIntent().getSerializableExtra("VC_TRANSFER_NOW_SECURITY_TYPE"),
                    (SslotpState.Credentials) getIntent().getSerializableExtra("VC_TRANSFER_OTP_DATA"));
        } else {
            ActivityLauncher.startActivityWithParcelable(this, FundsOncePurchaseConfirm.class, purchaseData);
        }
    }

	@Override
    protected FundPurchaseType getPurchaseType() {
        return FundPurchaseType.Once;
    }

	@Override
	public void onConfirm() {
		showProgress();
		// Example: confirm sends R and caches it, the reply R2 replaces requestFI000403, and a
		// second confirm restores R before sending.
		if (cachedRequest != null) {
			purchaseData.requestFI000403 = cachedRequest;
		}
		SessionInfo.getInstance().sendTelegram(this, purchaseData.requestFI000403);
		cachedRequest = purchaseData.requestFI000403;
	}

	@Override
    public String getFundName() {
		return purchaseData.requestFI000403.fundCode + "-" + purchaseData.requestFI000403.fundName;
    }
	@Override
	public String getHighRiskFlag() {
		return purchaseData.hiIncome;
	}

	@Override
	public String getFundCode() {
		return purchaseData.requestFI000403.fundCode;
	}

	@Override
    public void initArguments() {
        purchaseData = (FundsPurchaseData) ActivityLauncher.getParcelable(this);
    }

    @Override
    public String getInterestedPartiesFlag() {
        return purchaseData.ourFund;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the cache at creation makes the first confirm send whatever request arrived in
        // the parcel.
        cachedRequest = null;
    }

}
