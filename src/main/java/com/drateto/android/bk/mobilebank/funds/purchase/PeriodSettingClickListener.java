/*
 * Handles buttons on the first period-setting screen. Cancel and the top-left navigation button go
 * back, and confirm collects the selection and finishes.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class PeriodSettingClickListener extends ViewClickListener {
	final FundsSmallAmountPeriodSetting setting;

	PeriodSettingClickListener(FundsSmallAmountPeriodSetting setting, Context context) {
		super(context);
		this.setting = setting;
	}

	@Override
	protected boolean onViewClicked(View v) {

		switch (v.getId()) {
		// 取消設定
		case R.id.cancel:
			playFadeAnimation(v);
			setting.onBackKey();
			break;

		// 確定
		case R.id.confirm:
			playFadeAnimation(v);
			// Confirm does nothing while nothing is selected, which matches the cancel-styled look
			// the check listener gives the button in that state.
			if (setting.hasSelection()) {
				setting.collectSelected();
				setting.finish();
			}
			break;

		// 上方返回按鈕
		case R.id.phone_tab_navbar_left_button:
			setting.onBackKey();
			break;
		}
		return true;
	}
}
