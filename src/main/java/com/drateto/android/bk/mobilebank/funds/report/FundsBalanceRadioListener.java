/*
 * Toggles the fund-balance report between overview and detail when the radio group changes. The
 * overview branch requests fresh overview data, hides the title container, adds the footer and
 * reattaches overviewAdapter. The detail branch may request a page, drops the footer, shows the
 * title and rebinds detailList to detailAdapter.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.view.View;
import android.widget.RadioGroup;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.report.FundsFunctionList.FunctionType;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class FundsBalanceRadioListener implements RadioGroup.OnCheckedChangeListener
{
	final FundsBalanceReport report;
	
	FundsBalanceRadioListener(final FundsBalanceReport report)
	{
		this.report = report;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int id)
	{
		switch(id)
		{
			case R.id.funds_overview:
				
				report.requestOverview();
				
				report.currentView = FunctionType.OverView;
				
				// 总览不显示说明文字
				report.titleContainer.setVisibility(View.GONE);
				
				// The footer is added before setAdapter is called, the order that older ListView
				// versions require.
				report.listView.addFooterView(report.footerView);
				
				// 主动设置列表
				report.listView.setAdapter(report.overviewAdapter);
				
			break;
			
			case R.id.funds_detail:
				
				// For example, totalCount 45 with 21 entries held gives 21 < 45, so showLoading
				// and requestDetailPage run before the list is rebound. A list already holding the
				// total skips the request.
				if(report.totalCount == 0 || report.detailList.size() == 0 || (report.detailList.size() < report.totalCount))
				{
					// 重设明细状态后重新请求
					report.showLoading();
					report.requestDetailPage();
				}
				
				// Removes the footer that the overview branch added.
				report.listView.removeFooterView(report.footerView);
				
				report.currentView = FunctionType.Detail;
				
				// 明细显示说明文字
				report.titleContainer.setVisibility(View.VISIBLE);
				
				// 主动设置列表
				try
				{
					report.detailAdapter.setData(report.detailList);
					report.listView.setAdapter(report.detailAdapter);
				}
				catch(UnsupportedTypeException ute)
				{
					Debuk.WriteLine(VerifyConstants.verifyCode, ute.getMessage());
				}
				
			break;
		}
	}
}
