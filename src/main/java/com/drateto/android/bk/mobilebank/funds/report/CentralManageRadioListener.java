/*
 * Switches the central-manage report between its overview and detail lists when the radio
 * selection changes. Each branch sets report.currentView, toggles the title container and the
 * footer, and attaches the matching adapter. The detail branch first asks for another page when
 * the detail list looks incomplete.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.view.View;
import android.widget.RadioGroup;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.report.FundsFunctionList.FunctionType;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class CentralManageRadioListener implements RadioGroup.OnCheckedChangeListener
{
	final CentralManageReport report;
	
	CentralManageRadioListener(final CentralManageReport report)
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
				
				// The footer is added before setAdapter, the order that older ListView versions
				// require for footer views.
				report.listView.addFooterView(report.footerView);
				
				// 主动设置列表
				report.listView.setAdapter(report.overviewAdapter);
				
			break;
			
			case R.id.funds_detail:
				
				// A page is requested when no total is known yet, nothing is held, or fewer
				// entries are held than the total. For example, totalCount 45 with 20 entries held
				// gives 20 < 45, so the next page is fetched.
				if(report.totalCount == 0 || report.detailList.size() == 0 || (report.detailList.size() < report.totalCount))
				{
					// 重设明细状态后重新请求
					report.showLoading();
					report.requestDetailPage();
				}
				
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
