/*
 * Runs the apply step of a multiple fund conversion, in the same way as the forward apply page but
 * with an FI000511 request. initConfig reads the FundsConvertData parcel, submit sends its
 * FI000511, and onResponse writes the response back into the parcel and opens
 * FundMutipleConvertConfirm. The fund name and channel code are returned as empty strings, while
 * the high-risk and interested-parties flags come from the parcel.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Bundle;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.convert.apply.BaseFundConvertApplyActivity;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.object.FI000511;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState.Credentials;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

public class FundMutipleConvertApply extends BaseFundConvertApplyActivity {
	private FundsConvertData convertData;
	/**
	 * Holds the last FI000511 sent; onCreate resets it to null.
	 */
	private FI000511 lastRequest = null;
	@Override
	public void onResponse(int status, Object resObj) {
		// Stores the response in place of the request, so the confirm page receives the server's
		// FI000511.
		convertData.requestFI000511 = (FI000511) resObj;
		dismissProgress();
		
		// In update-check mode, the security type and OTP credentials from this intent go to the
		// confirm page together with the parcel.
		if (AppConfig.getUpdateCheck()) {
			// Hand the security type and OTP data on to the confirm page
			SecurityType securityType = (SecurityType) getIntent().getSerializableExtra("VC_TRANSFER_NOW_SECURITY_TYPE");
			Credentials creds = (Credentials) getIntent().getSerializableExtra("VC_TRANSFER_OTP_DATA");
			ActivityLauncher.startActivityWithTransfer(this, FundMutipleConvertConfirm.class, convertData, securityType, creds);
		} else 
			ActivityLauncher.startActivityWithParcelable(this,FundMutipleConvertConfirm.class,convertData);
	}
	@Override
	public void initConfig() {
		convertData = ((FundsConvertData) ActivityLauncher.getParcelable(this));
	}
	@Override
	public String getFundName() {
		return "";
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
			convertData.requestFI000511 = lastRequest;
		// After a response has replaced the parcel's request, a repeat submit first restores
		// lastRequest, so the originally sent object is sent again.
		SessionInfo.getInstance().sendTelegram(this, convertData.requestFI000511);
		lastRequest = convertData.requestFI000511;
	}
	@Override
	protected FundConvertMode getConvertType() {
		return FundConvertMode.Multiple;
	}
	@Override
	public String getChannelCode() {
		return "";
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
