/*
 * Turns an F6000102 result in msg.obj into parallel title and value lists. It passes them, with
 * the host result code and message, to host.owner.startConfirmActivity, which opens
 * ResultOfCurrsAndSavesToDeferral. A message whose obj is null is ignored.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F6000102;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

class DeferralResultHandler extends Handler {

	final ConfirmTransferClickListener host;
	
	DeferralResultHandler(ConfirmTransferClickListener host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if (msg.obj != null) {
			F6000102 data = (F6000102) msg.obj;

			// The eleven titles pair by index with the eleven values added to resultList below, so
			// adding, removing or reordering an entry in one list needs the same change in the
			// other.
			ArrayList<String> titles = new ArrayList<String>();
			
			titles.add("交易時間 : ");
			titles.add("記帳日期 : ");
			titles.add("綜存帳號 : ");
			titles.add("轉存類別 : ");
			titles.add("轉存期別 : ");
			titles.add("轉存利率別 : ");
			titles.add("定存利率 : ");
			titles.add("轉存金額 : ");
			titles.add("續存方式 : ");
			titles.add("定存帳號 : ");
			titles.add("綜存帳號餘額 : ");
			

			// Passed on unchanged as the last two arguments of startConfirmActivity.
			String hostCode = data.trnsRsltCode;
			String hostMessage = data.hostCodeMsg;

			ArrayList<String> resultList = new ArrayList<String>();
			
			resultList.add(DateFormatter.formatDateTime(data.trnsDateTime));
			resultList.add(DateFormatter.formatDate(data.recordDate));
			resultList.add(AmountFormatter.formatDateOrEmpty(data.inteAccnt));
			resultList.add(data.transfrTypeDesc);
			resultList.add(data.transfrTimes + "個月");
			resultList.add(data.transfrRateTypeDesc + "利率");
			resultList.add(data.fixDepositRate + "%");

			// parseInt throws NumberFormatException on a non-numeric or out-of-int-range
			// trnsfrBal. Integer division drops the remainder: "1250000" becomes "125" and "35000"
			// becomes "3" before formatting.
			String transfrBal = String.valueOf(Integer.parseInt(data.trnsfrBal) / 10000);
			String amount = AmountFormatter.formatAmountNoCents(transfrBal);
			resultList.add(amount + "萬元");

			resultList.add(data.autoTransCodeDesc);
			resultList.add(AmountFormatter.formatDateOrEmpty(data.fixDepositAccnt));
			
			String inteDepositBal = AmountFormatter.formatAmountNoCents(data.inteDepositBal);
			resultList.add(inteDepositBal + "元");

			host.owner.startConfirmActivity(
					com.drateto.android.bk.mobilebank.agreetransfer.ResultOfCurrsAndSavesToDeferral.class, 
					resultList, 
					titles, 
					hostMessage, 
					hostCode);

		}

	}
	
}
