/*
 * Sends the flexible small-amount purchase request (FI000407) from the FundsPurchaseData parcel
 * and, on reply, opens the confirmation page with the updated data. initArguments loads the parcel
 * before the other overrides read it. onConfirm sends the request and caches the object it sent.
 * onResponse replaces the parcel's request with the server reply and then forwards the parcel,
 * along with the security type and OTP credentials when the update-check setting is on.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.os.Bundle;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.purchase.base.BasePurchaseActivity;
import com.drateto.android.bk.mobilebank.funds.purchase.base.FundPurchaseType;
import com.drateto.android.bk.object.FI000407;
import com.drateto.android.bk.parcel.FundsPurchaseData;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

/**
 * 彈性小額申購與變更 確認
 */
public class FundsSmallAmountPurchaseApply extends BasePurchaseActivity {

	private FundsPurchaseData purchaseData;
	/**
	 * The request sent by the first onConfirm, kept so that later confirmations resend it rather
	 * than the reply that replaced it.
	 */
	private FI000407 cachedRequest = null;

	@Override
	public void initArguments() {
		purchaseData = (FundsPurchaseData) ActivityLauncher
				.getParcelable(this);
	}

	@Override
	protected FundPurchaseType getPurchaseType() {
		return FundPurchaseType.SmallAmount;
	}

	@Override
	public void onConfirm() {
		showProgress();

		if (cachedRequest != null) {
			// After a reply has replaced requestFI000407, this restores the original. For example,
			// request A is sent and cached, reply B replaces it, and a second confirm sends A
			// again.
			purchaseData.requestFI000407 = cachedRequest;
		}

		SessionInfo.getInstance().sendTelegram(this,
				purchaseData.requestFI000407);

		cachedRequest = purchaseData.requestFI000407;
	}

	@Override
	public String getFundName() {
		// Displayed as "code-name".
		return purchaseData.requestFI000407.fundCode + "-"
				+ purchaseData.requestFI000407.fundName;
	}

	@Override
	public String getHighRiskFlag() {
		// The high-risk flag comes from the parcel's hiIncome field.
		return purchaseData.hiIncome;
	}

	@Override
	public String getFundCode() {
		return purchaseData.requestFI000407.fundCode;
	}

	@Override
	public String getInterestedPartiesFlag() {
		return purchaseData.ourFund;
	}

	@Override
	public void onResponse(int responseCode, Object object) {
		// The reply replaces the request inside the parcel that is passed on to the confirmation
		// page.
		purchaseData.requestFI000407 = ((FI000407) object);
		dismissProgress();
		if (AppConfig.getUpdateCheck()) {

			// The security type and OTP credentials come from this page's own intent extras and
			// are passed on unchanged.
			ActivityLauncher
					.startActivityWithTransfer(
							this,
							FundsSmallAmountPurchaseConfirm.class,
							purchaseData,
							(SecurityType) getIntent()
									.getSerializableExtra(
											"VC_TRANSFER_NOW_SECURITY_TYPE"),
							(SslotpState.Credentials) getIntent().getSerializableExtra(
									"VC_TRANSFER_OTP_DATA"));
		} else {
			ActivityLauncher
					.startActivityWithParcelable(this,
							FundsSmallAmountPurchaseConfirm.class,
							purchaseData);

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cache is reset after super.onCreate, so a new page starts without an earlier
		// request.
		cachedRequest = null;
	}

}
