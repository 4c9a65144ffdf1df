/*
 * Runnable that fills riskFundLinkList: it adds the header from createListHeader, sets the
 * adapter, then resizes the list through ViewUtils. The header goes first because it must precede
 * setAdapter on older ListViews, and it is why ItemClickListener subtracts one from positions.
 * Each run adds another header.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class HeaderAdapterUpdater implements Runnable
{
	final BaseFundConvertApplyActivity activity;
	
	private final DataAdapter adapter;
	
	HeaderAdapterUpdater(BaseFundConvertApplyActivity activity, DataAdapter adapter) 
	{
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void run()
	{
		activity.riskFundLinkList.addHeaderView(activity.createListHeader());
		activity.riskFundLinkList.setAdapter(adapter);
		ViewUtils.setListViewHeightBasedOnChildren(activity.riskFundLinkList);
	}
}
