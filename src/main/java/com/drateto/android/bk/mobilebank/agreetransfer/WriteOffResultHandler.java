/*
 * Builds the write-off result page from the F4000502 reply. Host code, message, time and transfer
 * number come from the reply. Date, accounts, bank, amount and both notes are read again from the
 * ForwardTransData in the calling page's intent extras. The combined ForwardTransData2 is handed
 * to startWriteOffResult, and a message with a null obj is ignored.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F4000502;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class WriteOffResultHandler extends Handler {
	final SubmitWriteOffClickListener submitListener;

	WriteOffResultHandler(final SubmitWriteOffClickListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj != null) {
			F4000502 f4000502 = (F4000502) msg.obj;

			ForwardTransData2 data = new ForwardTransData2();
			// Read from the same intent extras that SubmitWriteOffClickListener used to build the
			// request, so the request fields match what was sent.
			ForwardTransData forward = submitListener.trans.getIntent().getExtras().getParcelable("forwardTransData");
			data.hostCode = f4000502.trnsRsltCode;
			data.hostCodeMsg = f4000502.hostCodeMsg;
			data.transferTime = DateFormatter.truncateToInteger(f4000502.trnsDateTime);
			data.transferDate = DateFormatter.formatDateWithSlashes(forward.trnsfrDate);
			data.outAccount = AmountFormatter.formatDateOrEmpty(forward.trnsfrOutAccnt);
			data.inBankName = forward.trnsfrInBank;
			data.inAccount = forward.trnsfrInAccnt;
			// The amount is formatted without cents and gets the "元" suffix added.
			data.amount = AmountFormatter.formatAmountNoCents(forward.trnsfrAmount) + "元";
			data.payerNote = forward.notePayer;
			data.payeeNote = forward.notePayee;
			data.transferNo = f4000502.trnsNo;
			data.hostCodeMsg = f4000502.hostCodeMsg;

			submitListener.trans.startWriteOffResult(ResultOfWriteOffForwardTrans.class, data);
		}
	}

}
