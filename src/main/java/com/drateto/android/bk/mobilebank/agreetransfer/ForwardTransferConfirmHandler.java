/*
 * Receives the scheduled-transfer F4000401 reply. It turns the reply into parallel label and value
 * lists and opens ResultOfTransfer with them, along with the host message and result code.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F4000401;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

class ForwardTransferConfirmHandler extends Handler {
	final ForwardTransferConfirmClickListener owner;

	ForwardTransferConfirmHandler(final ForwardTransferConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// A message without obj is ignored, so no result screen opens.
		if (msg.obj != null) {
			F4000401 parcel = (F4000401) msg.obj;
			
			// Ten labels. The value list below must keep the same count and order, because entry i
			// of one pairs with entry i of the other.
			ArrayList title = new ArrayList();
			title.add("交易序號 : ");
			title.add("交易時間 : ");
			title.add("轉帳日期 : ");
			title.add("轉出帳號 : ");
			title.add("轉入行庫代號 : ");
			title.add("轉入行庫名稱 : ");
			title.add("轉入帳號 : ");
			title.add("轉帳金額 : ");
			title.add("付款人自我備註 : ");
			title.add("給收款人訊息 : ");
			
			final String hostCodeMsg = parcel.hostCodeMsg;
			final String trnsRsltCode = parcel.trnsRsltCode;
			final ArrayList value = new ArrayList();
			
			value.add(parcel.trnsNo);
			value.add(DateFormatter.formatDateTime(parcel.trnsDateTime));				
			// Unlike the immediate transfer, this shows the requested transfer date, reformatted
			// for display.
			value.add(DateFormatter.formatTransferDateDisplay(parcel.trnsfrDate));
			value.add(AmountFormatter.formatDateOrEmpty(parcel.trnsfrOutAccnt));
			value.add(parcel.trnsfrInBank);
			value.add(parcel.trnsfrInBankName);
			value.add(parcel.trnsfrInAccnt);
			// Amount is formatted without cents and given the currency unit suffix.
			value.add(AmountFormatter.formatAmountNoCents(parcel.trnsfrAmount) + "元");
			value.add(parcel.notePayer);
			value.add(parcel.notePayee);
			owner.confirm.startResultActivity(ResultOfTransfer.class, title, value, hostCodeMsg, trnsRsltCode);
		}

	}

}
