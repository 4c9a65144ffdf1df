/*
 * Handles buttons on the second period-setting screen. Confirm finishes the activity, while cancel
 * and the top-left navigation button both call onBackKey.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.view.View;

import com.drateto.android.bk.tcb.R;

class PeriodSetting2ClickListener implements View.OnClickListener {
	final FundsSmallAmountPeriodSetting2 setting;

	PeriodSetting2ClickListener(FundsSmallAmountPeriodSetting2 setting) {
		this.setting = setting;
	}

	// 主頁面元件點擊事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 確定
		case R.id.funds_setting_day_confirm:
			// Confirm only finishes here; unlike the first setting screen, no selection is
			// collected before finishing.
			setting.finish();
			break;
		// 取消
		case R.id.funds_setting_day_cancel:
			setting.onBackKey();
			break;
		case R.id.phone_tab_navbar_left_button:
			setting.onBackKey();
			break;
		}
	}
}
