/*
 * Handles the confirm tap on ConfirmTwToForeignTransfer. It copies the ForeignDepositData from the
 * twToForeignData extra into an F5000103 request and sets the subType code by transfer direction.
 * It then submits the request through submitWithHandlers, together with a TransferCancelHandler
 * and a TransferResultHandler2 built for the same transferType.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F5000103;

/**
 * Submits the TW-to-foreign transfer request.
 */
class TransferConfirmClickListener2 implements View.OnClickListener {
	final ConfirmTwToForeignTransfer outer;
	private final Button outBtn;
	private final String transferType;
	private final TextView ledgerCurrencyView;

	TransferConfirmClickListener2(
			ConfirmTwToForeignTransfer confirmTwToForeignTransfer,
			Button outBtn, String transferType, TextView ledgerCurrencyView) {
		this.outer = confirmTwToForeignTransfer;
		this.outBtn = outBtn;
		this.transferType = transferType;
		this.ledgerCurrencyView = ledgerCurrencyView;
	}

	@Override
	public void onClick(View v) {
		// Input is validated only when AppConfig.getUpdateCheck is true; a failed validation
		// returns before the button is disabled or anything is sent.
		if (AppConfig.getUpdateCheck()) {
			if (!outer.validateInput())
				return;
		}

		// The button is made unclickable before sending, so further taps do nothing while this
		// request is in progress.
		outBtn.setClickable(false);

		// Adds 30 to the countdown that TransferCountdownTask decrements on each run, e.g. 12
		// remaining becomes 42, which delays the point where the timeout message is sent.
		outer.countdown += 30;

		ForeignDepositData inquiryData = ((ForeignDepositData) outer.getIntent()
				.getExtras().getParcelable("twToForeignData"));

		F5000103 requestTO = new F5000103();

		requestTO.trnsfrOutAccnt = inquiryData.trnsfrOutAccnt;
		requestTO.trnsfrOutCurr = inquiryData.trnsfrOutCurr;
		requestTO.trnsfrOutAmount = inquiryData.trnsfrOutAmount;
		requestTO.trnsfrInAccnt = inquiryData.trnsfrInAccnt;
		requestTO.trnsfrInCurr = inquiryData.trnsfrInCurr;
		requestTO.trnsfrInAmount = inquiryData.trnsfrInAmount;

		// The first label maps subTypeName through findExpenseCode and the second through
		// findIncomeCode; any other transferType leaves subType unset.
		if (transferType.equals("台幣轉外幣")) {
			requestTO.subType = ""
					+ com.drateto.android.bk.tcb.ui.BankUtils
							.findExpenseCode(inquiryData.subTypeName);
		} else if (transferType.equals("外幣轉台幣")) {
			requestTO.subType = ""
					+ com.drateto.android.bk.tcb.ui.BankUtils
							.findIncomeCode(inquiryData.subTypeName);
		}

		requestTO.trnsfrRate = inquiryData.trnsfrRate;
		requestTO.trnsfrCostRate = inquiryData.trnsfrCostRate;
		// The note is the text of ledgerCurrencyView at the moment of the tap.
		requestTO.note = ledgerCurrencyView.getText().toString();
		requestTO.businessType = inquiryData.businessType;
		requestTO.trnsToken = inquiryData.trnsToken;
		requestTO.trnsInSetType = inquiryData.trnsInSetType;

		TransferCancelHandler outCancelHandler = new TransferCancelHandler(this);
		TransferResultHandler2 transferResultHandler = new TransferResultHandler2(
				this, transferType);

		outer.submitWithHandlers(outBtn, requestTO,
				outCancelHandler,
				transferResultHandler);
	}
}
