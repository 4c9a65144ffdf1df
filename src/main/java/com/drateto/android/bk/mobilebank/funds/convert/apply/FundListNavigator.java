/*
 * Action callback that refreshes the current tab with TabNavigator, then opens FundList from the
 * given BaseFundConvertApplyActivity. These are the same two steps ConvertActivityBase.initIntent
 * takes when update check is off.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Intent;

import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.ui.UiHelper;

class FundListNavigator implements UiHelper.ActionCallback
{
	final BaseFundConvertApplyActivity activity;
	
	FundListNavigator(BaseFundConvertApplyActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void perform()
	{
		TabNavigator.refreshCurrentTab();
		activity.startActivity(new Intent(activity, FundList.class));
	}
}
