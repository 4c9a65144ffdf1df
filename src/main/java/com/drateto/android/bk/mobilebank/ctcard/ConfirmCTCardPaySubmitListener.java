/*
 * Click handler whose effect depends on AppConfig's update check: when it is on, the pay screen
 * shows its empty confirmation; when it is off, the current tab is refreshed.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

class ConfirmCTCardPaySubmitListener implements View.OnClickListener
{
	final ConfirmCTCardPay	pay;

	ConfirmCTCardPaySubmitListener(final ConfirmCTCardPay pay)
	{
		this.pay = pay;
	}

	@Override
	public void onClick(final View view)
	{
		if (AppConfig.getUpdateCheck())
		{
			this.pay.showEmptyConfirm();
		}
		else
		{
			TabNavigator.refreshCurrentTab();
		}
	}
}
