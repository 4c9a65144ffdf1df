/*
 * Completion callback for the confirm submit that opens FundList from the confirm activity. Unlike
 * initIntent, it does not call TabNavigator.refreshCurrentTab() first.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.Intent;

import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.tcb.ui.DataLoader;

class ConvertLoginCallback implements DataLoader.Callback
{
	final ConvertActivityBase activity;

	ConvertLoginCallback(ConvertActivityBase activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onCompleted()
	{
		activity.startActivity(new Intent(activity, FundList.class));
	}
}
