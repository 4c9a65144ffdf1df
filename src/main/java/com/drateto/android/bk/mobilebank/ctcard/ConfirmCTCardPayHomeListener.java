/*
 * Click handler that ignores its ConfirmCTCardPay reference and only refreshes the current tab
 * through TabNavigator.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class ConfirmCTCardPayHomeListener implements View.OnClickListener
{
	final ConfirmCTCardPay	pay;

	ConfirmCTCardPayHomeListener(final ConfirmCTCardPay pay)
	{
		this.pay = pay;
	}

	@Override
	public void onClick(final View v)
	{
		TabNavigator.refreshCurrentTab();
	}
}
