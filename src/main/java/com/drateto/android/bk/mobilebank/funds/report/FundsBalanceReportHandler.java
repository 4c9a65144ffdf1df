/*
 * Turns fund-balance server replies into list rows for FundsBalanceReport, using msg.what as a
 * FunctionType ordinal. OverView replies (FI000101) are appended to overviewList and rebound while
 * the report is in overview mode. Detail replies (FI000102) are paged into detailList as
 * FundsStoreDetailData, with a trailing null entry marking that another page can still be loaded.
 * The handler shares report.pageNumber, totalCount and loading with the requesting code, and it
 * hides the loading indicator when it finishes.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.report.FundsFunctionList.FunctionType;
import com.drateto.android.bk.object.FI000101;
import com.drateto.android.bk.object.FI000102;
import com.drateto.android.bk.parcel.FundsStoreDetailData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class FundsBalanceReportHandler extends Handler
{
	final FundsBalanceReport report;
	
	FundsBalanceReportHandler(final FundsBalanceReport report)
	{
		super();
		
		this.report = report;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// A null overview reply, or one that arrives outside overview mode, breaks out to the
		// final hideLoading. When handleResult returns true the method returns at once and skips
		// that call.
		switch(FunctionType.fromOrdinal(msg.what))
		{
			case OverView:
				
				// 回应为空时不处理
				if(msg.obj == null) break;
				
				// 检查返回码
				if(report.handleResult(msg.obj)) return;
				
				// 仅在总览模式下填充列表
				if(report.currentView != FunctionType.OverView) break;
				
				// Rows are appended to overviewList rather than replacing it, so anything it
				// already holds stays in front of the new rows.
				FI000101 response = (FI000101) msg.obj;
				
				// 逐一添加回应资料
				for(int i = 0; i < response.arraySize; i++)
				{
					FundsBalanceReport.OverviewItem item = new FundsBalanceReport.OverviewItem();
					
					item.inCurrency = response.inCurrency[i];
					item.reward = response.reward[i];
					item.invenAmount = response.invenAmount[i];
					item.addIntAmount = response.addIntAmount[i];
					item.aheadAmount = response.aheadAmount[i];
					item.refAmount = response.refAmount[i];
					item.refProfit = response.refProfit[i];
					item.onTheWayPrice = response.onTheWayPrice[i];
					
					report.overviewList.add(item);
				}
				
				// 设置列表
				try
				{
					report.overviewAdapter.setData(report.overviewList);
					report.listView.setAdapter(report.overviewAdapter);
				}
				catch(UnsupportedTypeException ute)
				{
					Debuk.WriteLine(VerifyConstants.verifyCode, ute.getMessage());
				}
				
			break;
			
			case Detail:
				
				// 回应为空时重新请求
				if(msg.obj == null)
				{
					// A null detail reply sends the page request again and returns without hiding
					// the loading indicator.
					report.requestDetailPage();
					return;
				}
				
				// 检查返回码
				if(report.handleResult(msg.obj)) return;
				
				// 请求的资料是否正确
				if(msg.obj == null || !(msg.obj instanceof FI000102)) return;
				
				// Before this cast, a true handleResult has already returned, and so has a reply
				// of any other type.
				FI000102 detailResponse = (FI000102) msg.obj;
				
				// 去掉最后一个，即 loading
				if(report.detailList.size() != 0)
					report.detailList.remove(report.detailList.size() - 1);
				
				int arraySize = detailResponse.arraySize;
				
				for(int i = 0; i < arraySize; i++)
				{
					FundsStoreDetailData data = new FundsStoreDetailData();
					
					data.fundCode = detailResponse.fundCode[i];
					data.fundName = detailResponse.fundName[i];
					data.investType = detailResponse.investType[i];
					data.investDesc = detailResponse.investDesc[i];
					data.iNCurrency = detailResponse.iNCurrency[i];
					data.invenAmount = detailResponse.invenAmount[i];
					data.reward = detailResponse.reward[i];
					data.riskRank = detailResponse.riskRank[i];
					data.enrollDate = detailResponse.enrollDate[i];
					data.transCode = detailResponse.transCode[i];
					data.refRate = detailResponse.refRate[i];
					data.unit = detailResponse.unit[i];
					data.netValueDate = detailResponse.netValueDate[i];
					data.refNetValue = detailResponse.refNetValue[i];
					data.refAmount = detailResponse.refAmount[i];
					data.addIntAmount = detailResponse.addIntAmount[i];
					data.aheadAmount = detailResponse.aheadAmount[i];
					data.onTheWayPrice = detailResponse.onTheWayPrice[i];
					data.refProfit = detailResponse.refProfit[i];
					
					report.detailList.add(data);
				}
				
				// 添加 null 作为下一次请求的界面标志
				report.detailList.add(null);
				
				// 刷新列表
				report.detailAdapter.notifyDataSetChanged();
				
				// 判定是否没有下一页
				if(detailResponse.totalRowCount != null)
				{
					// A totalRowCount that is not a decimal integer makes parseInt throw
					// NumberFormatException out of handleMessage. A null count drops the marker,
					// as if no page remained.
					int totalCount = Integer.parseInt(detailResponse.totalRowCount);
					
					report.totalCount = totalCount;
					
					// Pages hold 20 rows, and pageNumber 2 means the first page has arrived. For
					// example, totalCount 15 at pageNumber 2 gives 15 <= 20, so the marker is
					// removed. totalCount 45 at pageNumber 3 gives 45 > 40 and 45 > 20, so loading
					// is cleared and the marker stays for a third page.
					if(totalCount <= (report.pageNumber - 1) * 20)
						report.detailList.remove(report.detailList.size() - 1);
					else if(totalCount <= 20)
						report.detailList.remove(report.detailList.size() - 1);
					else
						report.loading = false;
				}
				else
				{
					report.detailList.remove(report.detailList.size() - 1);
				}
				
				// 仅在明细模式下的第一页设置列表，之后的页只刷新（含移除加载标志后），列表不跳回顶部
				if(report.currentView == FunctionType.Detail && report.pageNumber == 2)
				{
					// 设置列表
					report.listView.setAdapter(report.detailAdapter);
				}
				else
					report.detailAdapter.notifyDataSetChanged();
				
				// 隐藏加载动画
				report.hideLoading();
				
				// 没有资料提示
				if(arraySize == 0 && report.pageNumber == 2)
				{
					// Shown only when the first page (pageNumber 2) is empty; the dialog's
					// listener finishes the report activity.
					DialogHelper.showConfirmDialog(report,
												   report.getString(R.string.result_of_search_title),
												   report.getString(R.string.result_of_search_null),
												   new FundsBalanceNoResultListener(FundsBalanceReportHandler.this));
				}
				
			break;
		}
		
		// 隐藏加载动画
		report.hideLoading();
	}
}
