/*
 * Handles server replies for RecentRealizeBalance, using msg.what as a FunctionType ordinal. An
 * FI000201 overview reply is passed to balance.fillOverview in overview mode, or brings up a
 * closing dialog when it is empty. An FI000202 detail reply is stored in balance.detailResponse
 * and paged into detailItems as RecentFundsDetailData, with a trailing null marker while more
 * pages remain. Paging shares pageIndex, totalCount and loading with the requesting code, at ten
 * rows per page.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.funds.report.FundsFunctionList.FunctionType;
import com.drateto.android.bk.object.FI000201;
import com.drateto.android.bk.object.FI000202;
import com.drateto.android.bk.parcel.RecentFundsDetailData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class RecentRealizeBalanceHandler extends Handler
{
	final RecentRealizeBalance balance;
	
	RecentRealizeBalanceHandler(final RecentRealizeBalance balance)
	{
		super();
		
		this.balance = balance;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch(FunctionType.fromOrdinal(msg.what))
		{
			case OverView:
				
				// 回应为空时不处理
				if(msg.obj == null) break;
				
				// 检查返回码
				if(balance.handleResult(msg.obj)) return;
				
				// The empty check runs whatever the viewMode, so the closing dialog can appear
				// even while the detail list is on screen.
				FI000201 overviewResponse = (FI000201) msg.obj;
				
				// 没有资料
				if(overviewResponse.arraySize == 0)
				{
					DialogHelper.showConfirmDialog(balance,
	                		  					   balance.getString(R.string.result_of_search_title),
	                		  					   balance.getString(R.string.result_of_search_null),
	                		  					   new RecentRealizeNoResultListener(RecentRealizeBalanceHandler.this));
				}
				else
				{
					// 仅在总览模式下填充列表
					if(balance.viewMode == FunctionType.OverView)
						balance.fillOverview(overviewResponse);
				}
				
			break;
			
			case Detail:
				
				// 回应为空时重新请求
				if(msg.obj == null)
				{
					// A null detail reply re-requests the page and returns without hiding the
					// loading indicator; a true handleResult also returns early, without
					// re-requesting.
					balance.requestDetail();
					return;
				}
				
				// 检查返回码
				if(balance.handleResult(msg.obj)) return;
				
				// 请求的资料是否正确
				if(msg.obj == null || !(msg.obj instanceof FI000202)) return;
				
				// Kept on balance, replacing the previous page's reply.
				balance.detailResponse = (FI000202) msg.obj;
				
				// 显示查询期间
				balance.searchPeriod.setText("" + balance.detailResponse.queryDuring);
				
				// 去掉最后一个，即 loading
				if(balance.detailItems.size() != 0)
					balance.detailItems.remove(balance.detailItems.size() - 1);
				
				int arraySize = balance.detailResponse.arraySize;
				
				for(int i = 0; i < arraySize; i++)
				{
					RecentFundsDetailData data = new RecentFundsDetailData();
					
					data.fundCode = balance.detailResponse.fundCode[i];
					data.fundName = balance.detailResponse.fundName[i];
					data.riskRank = balance.detailResponse.riskRank[i];
					data.incomeState = balance.detailResponse.incomeState[i];
					data.trustDate = balance.detailResponse.trustDate[i];
					data.currency1 = balance.detailResponse.currency1[i];
					data.amount = balance.detailResponse.amount[i];
					data.terminateDate = balance.detailResponse.terminateDate[i];
					data.terminateAmount = balance.detailResponse.terminateAmount[i];
					data.intAmt = balance.detailResponse.intAmt[i];
					data.onDate = balance.detailResponse.onDate[i];
					data.payAmt = balance.detailResponse.payAmt[i];
					
					balance.detailItems.add(data);
				}
				
				// 添加 null 作为下一次请求的界面标志
				balance.detailItems.add(null);
				
				// 刷新列表
				balance.detailAdapter.notifyDataSetChanged();
				
				// 判定是否没有下一页
				if(balance.detailResponse.totalRowCount != null)
				{
					int totalCount = Integer.parseInt(balance.detailResponse.totalRowCount);
					
					balance.totalCount = totalCount;
					
					// Pages hold ten rows, and pageIndex 2 means the first page has arrived.
					// totalCount 10 gives 10 <= 10, which drops the marker. totalCount 11 passes
					// both tests, clears loading and keeps the marker. A non-numeric count makes
					// parseInt above throw NumberFormatException.
					if(totalCount <= (balance.pageIndex - 1) * 10)
						balance.detailItems.remove(balance.detailItems.size() - 1);
					else if(totalCount <= 10)
						balance.detailItems.remove(balance.detailItems.size() - 1);
					else
						balance.loading = false;
				}
				else
				{
					balance.detailItems.remove(balance.detailItems.size() - 1);
				}
				
				// 仅在明细模式下的第一页设置列表，之后的页只刷新（含移除加载标志后），列表不跳回顶部
				if(balance.viewMode == FunctionType.Detail && balance.pageIndex == 2)
				{
					// 设置列表
					balance.listView.setAdapter(balance.detailAdapter);
				}
				else
					balance.detailAdapter.notifyDataSetChanged();
				
				// 显示笔数
				balance.fundsCount.setText("" + balance.detailResponse.totalRowCount);
				
				// 隐藏加载动画
				balance.hideLoading();
				
				// 没有资料提示
				if(arraySize == 0 && balance.pageIndex == 2)
				{
					// Shown only for an empty first page; its listener finishes the activity, as
					// the overview dialog's listener does.
					DialogHelper.showConfirmDialog(balance,
													balance.getString(R.string.result_of_search_title),
													balance.getString(R.string.result_of_search_null),
													new RecentRealizeDetailNoResultListener(RecentRealizeBalanceHandler.this));
				}
			break;
		}
		
		// 隐藏加载动画
		balance.hideLoading();
	}
}
