/*
 * Turns the F9000303 payment reply into eleven display strings. It then opens
 * ResultOfPayInterestAndCaptial with them under the key "resultOfPayLoans", together with the host
 * message and result code. A null payload is ignored.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F9000303;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.ArrayList;

/** 付款結果 */
class PayResultHandler
	extends
		Handler {

	final PayConfirmClickListener host;

	PayResultHandler(PayConfirmClickListener a_) {
		host = a_;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.obj == null) {
			return;
		}
		F9000303 f9000303 = (F9000303) msg.obj;

		// The list order is: transaction number, transaction time, record date, loan account,
		// original capital, current capital, last interest date, type description, account, amount
		// and balance. Amounts are formatted without cents and end in " 元".
		ArrayList<String> finishList = new ArrayList<String>();
		finishList.add(f9000303.trnsNo);
		finishList.add(DateFormatter.formatDateTime(f9000303.trnsDateTime));
		finishList.add(DateFormatter.formatDate(f9000303.recordDate));
		finishList.add(AmountFormatter.formatDateChecked(f9000303.borrowAccount));
		finishList.add(AmountFormatter.formatAmountNoCents(f9000303.oriBorrowCapital) + " 元");
		finishList.add(AmountFormatter.formatAmountNoCents(f9000303.borrowCapital) + " 元");
		finishList.add(DateFormatter.formatDate(f9000303.lastInterRecDay));
		finishList.add(f9000303.trxTypeDesc);
		finishList.add(AmountFormatter.formatDateChecked(f9000303.account));
		finishList.add(AmountFormatter.formatAmountNoCents(f9000303.amount) + " 元");
		finishList.add(AmountFormatter.formatAmountNoCents(f9000303.balance) + " 元");
		host.confirmScreen.startResultActivity(
			ResultOfPayInterestAndCaptial.class,
			finishList,
			"resultOfPayLoans",
			f9000303.hostCodeMsg,
			f9000303.trnsRsltCode);

		return;
	}
}
