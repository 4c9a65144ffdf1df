/*
 * Dialog button listener that, whichever button is pressed, sends the second period-setting screen
 * back through its onBackKey.
 */
package com.drateto.android.bk.mobilebank.funds.purchase;

import android.content.DialogInterface;

class PeriodSetting2CancelListener implements DialogInterface.OnClickListener {
	final FundsSmallAmountPeriodSetting2 setting;

	PeriodSetting2CancelListener(FundsSmallAmountPeriodSetting2 setting) {
		this.setting = setting;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		setting.onBackKey();
	}
}
