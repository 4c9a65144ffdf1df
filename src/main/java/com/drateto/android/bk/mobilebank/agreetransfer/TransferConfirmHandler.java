/*
 * Receives the immediate-transfer F4000102 reply. It maps the reply into twelve parallel labels
 * and values and opens ResultOfTransfer with them, along with the host message and result code.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F4000102;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

class TransferConfirmHandler extends Handler {
	final TransferConfirmClickListener owner;

	TransferConfirmHandler(final TransferConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// Without obj nothing happens and no result screen opens.
		if (msg.obj != null) {
			F4000102 parcel = (F4000102) msg.obj;
			
			// Twelve labels. The value list must add its entries in exactly this order, because
			// entry i pairs with label i.
			ArrayList title = new ArrayList();
			title.add("交易序號 : ");
			title.add("交易時間 : ");
			title.add("記帳日期 : ");
			title.add("轉出帳號 : ");
			title.add("轉入行庫代號 : ");
			title.add("轉入行庫名稱 : ");
			title.add("轉入帳號 : ");
			title.add("轉帳金額 : ");
			title.add("手續費 : ");
			title.add("轉出帳號餘額 : ");
			title.add("付款人自我備註 : ");
			title.add("給收款人訊息 : ");
			
			final String hostCodeMsg = parcel.hostCodeMsg;
			final String trnsRsltCode = parcel.trnsRsltCode;
			final ArrayList value = new ArrayList();
			
			value.add(parcel.trnsNo);
			value.add(DateFormatter.formatDateTime(parcel.trnsDateTime));				
			// recordDate is shown as received, with no date formatting.
			value.add(parcel.recordDate);
			value.add(AmountFormatter.formatDateOrEmpty(parcel.trnsfrOutAccnt));
			value.add(parcel.trnsfrInBank);
			value.add(parcel.trnsfrInBankName);
			value.add(parcel.trnsfrInAccnt);
			// Amount, fee and remaining balance are each formatted without cents and given the
			// currency unit suffix.
			value.add(AmountFormatter.formatAmountNoCents(parcel.trnsfrAmount) + "元");
			value.add(AmountFormatter.formatAmountNoCents(parcel.trnsfrFee) + "元");
			value.add(AmountFormatter.formatAmountNoCents(parcel.trnsfrOutAccntBal) + "元");
			value.add(parcel.notePayer);
			value.add(parcel.notePayee);
			owner.confirm.startResultActivity(ResultOfTransfer.class, title, value, hostCodeMsg, trnsRsltCode);
		}

	}

}
