/*
 * Runs the apply step of a forward fund conversion. initConfig reads the FundsConvertData parcel
 * from the launching intent. submit sends that parcel's FI000509 through the session, and
 * onResponse stores the returned FI000509 back into the parcel and opens FundForwardConvertConfirm
 * with it. The getters give the base class its fund label, high-risk flag, channel code and
 * interested-parties flag, all from the same parcel, so they need initConfig to have run first.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Bundle;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.convert.apply.BaseFundConvertApplyActivity;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.object.FI000509;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState.Credentials;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

public class FundForwardConvertApply extends BaseFundConvertApplyActivity {
	private FundsConvertData convertData;
	/**
	 * Holds the request object from the last submit; onCreate clears it, so each new activity
	 * starts from the parcel's own request.
	 */
	private FI000509 lastRequest = null;
	@Override
	public void onResponse(int status, Object resObj) {
		// Replaces the sent request with the response object, so the confirm page reads the
		// server's FI000509; the cast needs the response to be an FI000509.
		convertData.requestFI000509 = (FI000509) resObj;
		dismissProgress();
		// Only in update-check mode are the security type and OTP credentials from this activity's
		// own intent passed on; otherwise just the parcel goes.
		if (AppConfig.getUpdateCheck()) {
			// Hand the security type and OTP data on to the confirm page
			SecurityType securityType = (SecurityType) getIntent().getSerializableExtra("VC_TRANSFER_NOW_SECURITY_TYPE");
			Credentials creds = (Credentials) getIntent().getSerializableExtra("VC_TRANSFER_OTP_DATA");
			ActivityLauncher.startActivityWithTransfer(this, FundForwardConvertConfirm.class, convertData, securityType, creds);
		} else
			ActivityLauncher.startActivityWithParcelable(this,FundForwardConvertConfirm.class,convertData);
	}
	@Override
	public void initConfig() {
		convertData = ((FundsConvertData) ActivityLauncher.getParcelable(this));
	}
	@Override
	public String getFundName() {
		// Built from the response's incoming fund, e.g. inFundCode "A1" and inFundName "Bond" give
		// "A1-Bond".
		return convertData.requestFI000509.inFundCode + "-" + convertData.requestFI000509.inFundName;
	}
	@Override
	public String getHighRiskFlag() {
		return convertData.hiIncome;
	}
	@Override
	public void submit() {
		showProgress();
		// Reuse the request from an earlier submit, if any
		if (lastRequest != null)
			convertData.requestFI000509 = lastRequest;
		// Once a response has replaced requestFI000509, a repeat submit restores the saved
		// lastRequest first, so the same request object is sent again rather than the earlier
		// response.
		SessionInfo.getInstance().sendTelegram(this, convertData.requestFI000509);
		lastRequest = convertData.requestFI000509;
	}
	@Override
	protected FundConvertMode getConvertType() {
		return FundConvertMode.Forward;
	}
	@Override
	public String getChannelCode() {
		return convertData.requestFI000509.inFundCode;
	}
	@Override
	public String getInterestedPartiesFlag() {
		return convertData.ourFund;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lastRequest = null;
	}
}
