/*
 * Click handler that refreshes the current tab through TabNavigator; the click does not use the
 * activity it stores.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class PersonalCTCardPayLogInHomeListener implements View.OnClickListener
{
	final PersonalCTCardPayLogIn	activity;

	PersonalCTCardPayLogInHomeListener(final PersonalCTCardPayLogIn activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		TabNavigator.refreshCurrentTab();
	}
}
