/*
 * Sends the single-fund conversion request and moves on to the confirm screen. The
 * FundsConvertData parcel is read in initConfig. submit sends its requestFI000507, and onResponse
 * replaces that member with the reply and starts FundSingleConvertConfirm, with OTP extras added
 * when the update check is on.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.os.Bundle;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.convert.apply.BaseFundConvertApplyActivity;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.object.FI000507;
import com.drateto.android.bk.parcel.FundsConvertData;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState.Credentials;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;

public class FundSingleConvertApply extends BaseFundConvertApplyActivity {

    /**
     * The first request object sent. Later submits resend it, and onCreate clears it.
     */
    private FI000507 pendingRequest = null;

    private FundsConvertData convertData;

    @Override
    public void onResponse(int actionId, Object data) {
        // Replaces the outgoing request with the reply, so the confirm screen receives the
        // response data in the same slot.
        convertData.requestFI000507 = (FI000507) data;
        dismissProgress();
        if (AppConfig.getUpdateCheck()) {
        	// Passes on the security type and credentials from this activity's own intent extras,
        	// using the keys shown.
        	ActivityLauncher.startActivityWithTransfer(this,
        			FundSingleConvertConfirm.class, convertData,
    				(SecurityTypes.SecurityType) this.getIntent().getSerializableExtra("VC_TRANSFER_NOW_SECURITY_TYPE"),
    				(Credentials) this.getIntent().getSerializableExtra("VC_TRANSFER_OTP_DATA"));
        }else{
        	ActivityLauncher.startActivityWithParcelable(this,
        			FundSingleConvertConfirm.class, convertData);
        }
    }

    @Override
    public void initConfig() {
        convertData = (FundsConvertData) ActivityLauncher
                .getParcelable(this);
    }

    @Override
    public String getFundName() {

        return convertData.requestFI000507.inFundCode
                + "-" + convertData.requestFI000507.inFundName;
    }

    @Override
    public String getHighRiskFlag() {
        return convertData.hiIncome;
    }

    @Override
    public void submit() {
        showProgress();
        // On a resend, requestFI000507 may already hold a reply from onResponse, so the stored
        // first request is put back before sending.
        if (pendingRequest != null) {
            // 重送時沿用第一次送出的電文
            convertData.requestFI000507 = pendingRequest;
        }
        SessionInfo.getInstance().sendTelegram(this,
                convertData.requestFI000507);
        // Stored after sending, so the first submit keeps the parcel's original request.
        pendingRequest = convertData.requestFI000507;
    }

    @Override
    protected FundConvertMode getConvertType() {
        return FundConvertMode.Single;
    }

    @Override
    public String getChannelCode() {
        // Returns the target fund code.
        return convertData.requestFI000507.inFundCode;
    }

    @Override
    public String getInterestedPartiesFlag() {
        return convertData.ourFund;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset after super.onCreate so each new screen starts without a stored request.
        pendingRequest = null;
    }
}
