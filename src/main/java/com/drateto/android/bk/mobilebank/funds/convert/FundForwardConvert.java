package com.drateto.android.bk.mobilebank.funds.convert;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertMode;
import com.drateto.android.bk.mobilebank.funds.convert.apply.FundConvertPage;
import com.drateto.android.bk.tcb.R;

public class FundForwardConvert extends FundConvertPage {

	@Override
	protected void setupViews() {
		// 換張圖
		setContentView(R.layout.funds_single_convert);
		// Points the base page's activity and connRequest references at this screen.
		activity = this;
		connRequest = this;
	}

	@Override
	protected FundConvertMode getConvertType() {
		// 取得型態
		return FundConvertMode.Forward;
	}

	@Override
	protected void startApplyActivity() {
		// Which extras reach the apply screen depends on the update-check flag: convertData with
		// the auth type and OTP data, or pageConvertData on its own.
		if (AppConfig.getUpdateCheck() == true) {
			ActivityLauncher.startActivityWithTransfer(this,
					FundForwardConvertApply.class, convertData,
					getSelectedAuthType(), otpData);
		} else {
			ActivityLauncher.startActivityWithParcelable(this,
					FundForwardConvertApply.class, pageConvertData);
		}

	}
}
