/*
 * Apply step of a forward fund purchase: initArguments loads the FundsPurchaseData parcel,
 * onConfirm sends its FI000405 request as a telegram, and onResponse stores the reply back into
 * that parcel and opens FundsForwardAmountConfirm. The getters give the base class the fund code,
 * name, high-risk flag and interested-parties flag from the same parcel.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Bundle;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.purchase.base.BasePurchaseActivity;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.object.FI000405;
import com.drateto.android.bk.parcel.FundsPurchaseData;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;

public class FundsForwardAmountApply extends BasePurchaseActivity{

	private FundsPurchaseData purchaseData;

	/**
	 * Holds the request object first sent, so later confirms resend it instead of the reply that
	 * onResponse put in its place.
	 */
	private FI000405 cachedRequest = null;

	@Override
	public void onResponse(int telegramType, Object result) {
		FI000405 req = (FI000405) result;
		purchaseData.requestFI000405 = req;

		dismissProgress();

		// Under the update check the confirm page is launched with the security type and OTP
		// credentials taken from this activity's own intent extras; otherwise only the parcel is
		// passed.
		if( AppConfig.getUpdateCheck()) {
			// forward the chosen security type and OTP data to the confirm page
			ActivityLauncher.startActivityWithTransfer(this, FundsForwardAmountConfirm.class, purchaseData,
                    (SecurityTypes.SecurityType) getIntent().getSerializableExtra("VC_TRANSFER_NOW_SECURITY_TYPE"),
                    (SslotpState.Credentials) getIntent().getSerializableExtra("VC_TRANSFER_OTP_DATA"));
		}
		else {
			ActivityLauncher.startActivityWithParcelable(this, FundsForwardAmountConfirm.class, purchaseData);
		}
	}

	@Override
    protected FundPurchaseType getPurchaseType() {
        return FundPurchaseType.ForwardAmount;
    }

	@Override
	public void onConfirm() {
		showProgress();
		// Example: the first confirm sends request R and caches it, the reply R2 then overwrites
		// requestFI000405, and a second confirm restores R before sending, so R goes out again.
		if (cachedRequest != null) {
			purchaseData.requestFI000405 = cachedRequest;
		}
		SessionInfo.getInstance().sendTelegram(this, purchaseData.requestFI000405);
		cachedRequest = purchaseData.requestFI000405;
	}

	@Override
	public String getFundName() {
        return purchaseData.requestFI000405.fundCode + "-" + purchaseData.requestFI000405.fundName;
    }

	@Override
	public String getHighRiskFlag() {
		return purchaseData.hiIncome;
	}

	@Override
	public String getFundCode() {
		return purchaseData.requestFI000405.fundCode;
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
        cachedRequest = null;
    }
}
