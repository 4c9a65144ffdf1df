/*
 * Builds the fund transaction-detail list of FundsTransDetails from FI000103 replies. The
 * single-valued fund fields of each reply are stored in details.transData, shown in the header
 * views and copied into every row. The per-row arrays each fill one FundsTransData. Rows are
 * appended page by page to details.items, with a trailing null marker while more pages remain.
 * Paging uses details.pageNumber, pageSize, totalCount and loading, which are shared with the
 * requesting code.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FI000103;
import com.drateto.android.bk.parcel.FundsTransData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class FundsTransDetailsHandler extends Handler
{
	final FundsTransDetails details;
	
	FundsTransDetailsHandler(final FundsTransDetails details)
	{
		super();
		
		this.details = details;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// 回应为空时重新请求
		if(msg.obj == null)
		{
			// A null reply retries the page request and returns before hideLoading runs; a true
			// checkReturnCode also returns early and skips that call.
			details.requestDetailPage();
			return;
		}
		
		// 检查返回码
		if(details.checkReturnCode(msg.obj)) return;
		
		// 请求的资料是否正确
		if(msg.obj == null || !(msg.obj instanceof FI000103)) return;
		
		FI000103 detailResponse = (FI000103) msg.obj;
		
		// 存储共用资料
		details.transData.fundCode = detailResponse.fundCode;
		details.transData.fundName = detailResponse.fundName;
		details.transData.riskRank = detailResponse.riskRank;
		details.transData.transCode = detailResponse.transCode;
		details.transData.fundType = detailResponse.fundType;
		
		// 显示共用资料
		details.fundCodeView.setText(detailResponse.fundCode);
		details.fundNameView.setText(detailResponse.fundName);
		// riskRank is wrapped in parentheses for display; string concatenation shows "(null)" when
		// riskRank is null.
		details.riskRankView.setText("(" + detailResponse.riskRank + ")");
		details.transCodeView.setText(detailResponse.transCode);
		details.fundTypeView.setText(detailResponse.fundType);
		
		// 去掉最后一个，即 loading
		if(details.items.size() != 0)
			details.items.remove(details.items.size() - 1);
		
		int arraySize = detailResponse.arraySize;
		
		for(int i = 0; i < arraySize; i++)
		{
            FundsTransData data = new FundsTransData();

            // The five fund-level fields are repeated on every row, so a row opened on its own by
            // FundsTransItemClickListener still carries them.
            data.fundCode = detailResponse.fundCode;
            data.fundName = detailResponse.fundName;
            data.riskRank = detailResponse.riskRank;
            data.transCode = detailResponse.transCode;
            data.fundType = detailResponse.fundType;

            data.investType = detailResponse.investType[i];
            data.investDesc = detailResponse.investDesc[i];
            data.transType = detailResponse.transType[i];
            data.transTypeDesc = detailResponse.transTypeDesc[i];
            data.enrollDate = detailResponse.enrollDate[i];
            data.iNCurrency = detailResponse.iNCurrency[i];
            data.vACurrency = detailResponse.vACurrency[i];
            data.purchRate = detailResponse.purchRate[i];
            data.unit1 = detailResponse.unit1[i];
            data.netValue = detailResponse.netValue[i];
            data.purchAmnt = detailResponse.purchAmnt[i];
            data.serviceFee1 = detailResponse.serviceFee1[i];
            data.purchTotalAmnt = detailResponse.purchTotalAmnt[i];
            data.redeemType = detailResponse.redeemType[i];
            data.outFundCode = detailResponse.outFundCode[i];
            data.outFundName = detailResponse.outFundName[i];
            data.inFundCode = detailResponse.inFundCode[i];
            data.inFundName = detailResponse.inFundName[i];
            data.inNetValue = detailResponse.inNetValue[i];
            data.unit2 = detailResponse.unit2[i];
            data.shortLineAmt = detailResponse.shortLineAmt[i];
            data.deferredAmt = detailResponse.deferredAmt[i];
            data.serviceFee2 = detailResponse.serviceFee2[i];
            data.redeemAcnt = detailResponse.redeemAcnt[i];
            data.distrDate = detailResponse.distrDate[i];
            data.distrAmount = detailResponse.distrAmount[i];
            data.beforeUnit = detailResponse.beforeUnit[i];
            data.afterUnit = detailResponse.afterUnit[i];
            data.mergerRate = detailResponse.mergerRate[i];
            data.divideFactor = detailResponse.divideFactor[i];

            details.items.add(data);
		}
		
		// 添加 null 作为下一次请求的界面标志
		details.items.add(null);
		
		// 刷新列表
		details.adapter.notifyDataSetChanged();
		
		// 判定是否没有下一页
		if(detailResponse.totalRowCount != null)
		{
			// A totalRowCount that is not a decimal integer throws NumberFormatException here. A
			// null count removes the marker, which treats the list as complete.
			int totalCount = Integer.parseInt(detailResponse.totalRowCount);
			
			details.totalCount = totalCount;
			
			// pageNumber 2 marks the first page as received. With pageSize 10, totalCount 18 at
			// pageNumber 3 gives 18 <= 20, so the marker goes. totalCount 25 at pageNumber 3 fails
			// both tests, so loading is cleared and the marker is kept for another page.
			if(totalCount <= (details.pageNumber - 1) * details.pageSize)
				details.items.remove(details.items.size() - 1);
			else if(totalCount <= details.pageSize)
				details.items.remove(details.items.size() - 1);
			else
				details.loading = false;
		}
		else
		{
			details.items.remove(details.items.size() - 1);
		}
		
		// 隐藏加载动画
		details.hideLoading();
		
		// 没有资料提示
		if(arraySize == 0 && details.pageNumber == 2)
		{
			// Shown only when the first page is empty. The dialog's listener only dismisses it and
			// leaves this screen open; the list here is refreshed by notifyDataSetChanged alone,
			// never by setAdapter.
			DialogHelper.showConfirmDialog(details,
										   details.getString(R.string.result_of_search_title),
										   "查無交易資料，請變更查詢期間",
										   new FundsTransNoResultListener(FundsTransDetailsHandler.this));
		}
	}
}
