/*
 * Opens a fund-balance detail screen when a row of the detail list is tapped; taps made in
 * overview mode do nothing.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.navigation.ActivityLauncher;

class FundsBalanceItemClickListener implements AdapterView.OnItemClickListener
{
	final FundsBalanceReport report;
	
	FundsBalanceItemClickListener(final FundsBalanceReport report)
	{
		this.report = report;
	}

	@Override
	public void onItemClick(AdapterView parentView, View view, int index, long id)
	{
		switch(report.currentView)
		{
			case OverView:
			break;
			
			// A row opens FundsBalanceReportDetails only when its index lies inside detailList and
			// its entry is non-null. This skips the null placeholder row that the handler appends
			// while more pages remain.
			case Detail:
				
				// 跳过作为加载标志的 null 项
				if(index < report.detailList.size() && report.detailList.get(index) != null)
				{
					// 传递明细资料
					ActivityLauncher.startActivityWithParcelable(report,
																 FundsBalanceReportDetails.class,
																 (Parcelable) report.detailList.get(index));
				}
				
			break;
		}
	}
}
