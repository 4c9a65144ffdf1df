/*
 * Fills the central-manage detail screen from an FI000306 reply carried in a Message.
 * handleMessage returns at once when FundErrorHandler reports the return code as handled.
 * Otherwise it shows the formatted net-value date and copies each row's parallel arrays into new
 * DetailData objects. It then hands those rows to the detail adapter and hides the loading
 * indicator. An empty result shows a dialog whose listener closes the screen.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.object.FI000306;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

class CentralManageDetailHandler extends Handler
{
	final CentralManageReportDetail detail;
	
	CentralManageDetailHandler(final CentralManageReportDetail detail)
	{
		super();
		
		this.detail = detail;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// 检查返回码
		if(FundErrorHandler.handleReturnCodeForActivity(msg.obj, detail)) return;
		
		// A fresh list is built for every reply, so each result replaces the adapter's earlier
		// rows rather than adding to them.
		ArrayList<CentralManageReportDetail.DetailData> items = new ArrayList<CentralManageReportDetail.DetailData>();
		
		FI000306 response = (FI000306) msg.obj;
		
		detail.timeView.setText(DateFormatter.formatRocShortDate(response.netValueDate));
		
		int arraySize = response.arraySize;
		
		// Each response array is read at indexes 0 to arraySize-1, so every array must hold at
		// least arraySize entries; arraySize 0 skips the loop and leaves the list empty.
		for(int i = 0; i < arraySize; i++)
		{
			// DetailData is an inner class, so each row has to be created through the detail
			// instance.
			CentralManageReportDetail.DetailData data = detail.new DetailData();
			
			data.code = response.cmCode[i];
			data.name = response.cmName[i];
			data.reward = response.reward[i];
			data.invenAmount = response.invenAmount[i];
			data.unit = response.unit[i];
			data.readyToAllotment = response.readyToAllotment[i];
			data.refNetValue = response.refNetValue[i];
			data.refAmount = response.refAmount[i];
			data.onTheWayPrice = response.onTheWayPrice[i];
			
			items.add(data);
		}
		
		// 设置列表
		try
		{
			detail.detailAdapter.setData(items);
			detail.listView.setAdapter(detail.detailAdapter);
		}
		catch(UnsupportedTypeException ute)
		{
			// On UnsupportedTypeException the message is only logged; execution continues, so the
			// loading indicator is still hidden and the empty check still runs.
			Debuk.WriteLine(VerifyConstants.verifyCode, ute.getMessage());
		}
		
		// 隐藏加载中
		detail.hideLoading();
		
		// 没有资料提示
		if(response.arraySize == 0)
		{
			DialogHelper.showConfirmDialog(detail,
									       detail.getString(R.string.result_of_search_title),
									       detail.getString(R.string.result_of_search_null),
									       new CentralManageNoResultListener(CentralManageDetailHandler.this));
		}
	}
}
