/*
 * Runnable that sets the given adapter on riskFundNameList, then resizes the list through
 * ViewUtils. Unlike HeaderAdapterUpdater it adds no header, so list positions match adapter
 * positions directly.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class ListAdapterUpdater implements Runnable
{
	final BaseFundConvertApplyActivity activity;
	
	private final DataAdapter adapter;

	ListAdapterUpdater(BaseFundConvertApplyActivity activity, DataAdapter adapter) 
	{
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void run()
	{
		activity.riskFundNameList.setAdapter(adapter);
		ViewUtils.setListViewHeightBasedOnChildren(activity.riskFundNameList);
	}
}
