/*
 * Turns the interrupt transaction's F6000202 reply into the result page. It builds two parallel
 * lists, where entry i of titles labels entry i of values, and passes them on with the host
 * message and result code. A message with a null obj is ignored.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F6000202;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

class InterruptResultHandler extends Handler {

	final SubmitInterruptClickListener listener;

	InterruptResultHandler(final SubmitInterruptClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj != null) {
			// result
			F6000202 f6000202 = (F6000202) msg.obj;

			// Four labels, in order: time, fixed-deposit account, combined-deposit account and
			// amount. The values list must be filled in this same order.
			ArrayList<String> titles = new ArrayList<String>();
			titles.add("交易時間 : ");
			titles.add("定存帳號 : ");
			titles.add("綜存帳號 : ");
			titles.add("交易金額 : ");

			ArrayList<String> values = new ArrayList<String>();
			values.add(DateFormatter.truncateToInteger(f6000202.trnsDateTime));
			values.add(AmountFormatter.formatDateOrEmpty(f6000202.fDAccount));
			values.add(AmountFormatter.formatDateOrEmpty(f6000202.mBAccount));
			// The formatted balance gets the "元" suffix added.
			values.add(AmountFormatter.formatAmountNoCents(f6000202.balance) + "元");

			String resultCode = f6000202.trnsRsltCode;
			String resultMsg = f6000202.hostCodeMsg;

			// The reply is reached through the listener's saves page, which starts the result
			// activity.
			listener.saves.startResultActivity(ResultOfInterruptCurrentAndSaves.class, titles, values, resultMsg, resultCode);

		}

	}

}
