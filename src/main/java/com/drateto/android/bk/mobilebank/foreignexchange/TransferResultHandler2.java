/*
 * Turns an F5000103 transfer reply into a TwTransferReceipt and opens ResultOfTwToForeignTransfer
 * through ConfirmTwToForeignTransfer.startTransferResultStatic, passing the same transferType the
 * click listener was built with. Account numbers go through formatDateOrEmpty, amounts and balance
 * through formatAmountIfNumeric, and the time through formatDateTime.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F5000103;

/**
 * Builds and shows the TW-to-foreign transfer result.
 */
class TransferResultHandler2 extends Handler {
	final TransferConfirmClickListener2 outer;
	private final String transferType;

	TransferResultHandler2(
			TransferConfirmClickListener2 transferConfirmClickListener,
			String transferType) {
		this.outer = transferConfirmClickListener;
		this.transferType = transferType;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// A null object opens nothing. Any other object must be an F5000103, or the cast throws
		// ClassCastException.
		if (msg.obj == null) {
			return;
		}

		F5000103 responseTO = (F5000103) msg.obj;

		TwTransferReceipt twTransferReceipt = new TwTransferReceipt();
		twTransferReceipt.status = responseTO.trnsRsltCode;
		twTransferReceipt.message = responseTO.hostCodeMsg;
		twTransferReceipt.transferTime = com.drateto.android.bk.tcb.ui.DateFormatter
				.formatDateTime(responseTO.trnsDateTime);
		twTransferReceipt.outAccount = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatDateOrEmpty(responseTO.trnsfrOutAccnt);
		twTransferReceipt.inAccount = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatDateOrEmpty(responseTO.trnsfrInAccnt);
		twTransferReceipt.outCurrency = responseTO.trnsfrOutCurr;
		twTransferReceipt.outAmount = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatAmountIfNumeric(responseTO.trnsfrOutAmount);
		twTransferReceipt.inCurrency = responseTO.trnsfrInCurr;
		twTransferReceipt.inAmount = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatAmountIfNumeric(responseTO.trnsfrInAmount);
		twTransferReceipt.exchangeRate = responseTO.trnsfrRate;
		twTransferReceipt.balance = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatAmountIfNumeric(responseTO.trnsfrOutAccntBal);

		// The subType code is turned back into a name with findTxnExpenseName for the first label
		// and findIncomeName for the second, mirroring the code lookup in
		// TransferConfirmClickListener2. Any other transferType leaves subTypeText unset.
		if (transferType.equals("台幣轉外幣")) {
			twTransferReceipt.subTypeText = ""
					+ com.drateto.android.bk.tcb.ui.BankUtils
							.findTxnExpenseName(responseTO.subType);
		} else if (transferType.equals("外幣轉台幣")) {
			twTransferReceipt.subTypeText = ""
					+ com.drateto.android.bk.tcb.ui.BankUtils
							.findIncomeName(responseTO.subType);
		}

		twTransferReceipt.remark = responseTO.note;

		// outer.outer is the ConfirmTwToForeignTransfer behind the click listener that created
		// this handler.
		ConfirmTwToForeignTransfer.startTransferResultStatic(
						outer.outer,
						com.drateto.android.bk.mobilebank.foreignexchange.ResultOfTwToForeignTransfer.class,
						transferType, twTransferReceipt);
	}
}
