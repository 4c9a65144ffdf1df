/*
 * Turns an F6000403 response to a foreign deposit interruption into display-ready text on a
 * ForeignDepositData2 and passes that to the result screen. Dates go through DateFormatter and
 * account numbers through formatDateOrEmpty. Foreign amounts are prefixed with the response's
 * currencyName. TW-side amounts are prefixed with MobileBank.currency after passing through
 * Double.parseDouble and truncateToInteger. It reaches the starting screen through the owner of
 * the InterruptConfirmClickListener that created it.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.F6000403;

/**
 * Fills the result data of the foreign deposit interruption and opens the result screen.
 */
class ForeignInterruptResultHandler extends Handler {
	final InterruptConfirmClickListener outer;

	ForeignInterruptResultHandler(InterruptConfirmClickListener confirmClickListener) {
		outer = confirmClickListener;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// A message without an object is ignored and no result screen opens. Any other object must
		// be an F6000403, or the first cast throws ClassCastException.
		if (msg.obj == null) {
			return;
		}

		ForeignDepositData2 depositSearchData = new ForeignDepositData2();

		depositSearchData.hostCode = ((F6000403) msg.obj).hostCode;
		depositSearchData.trnsRsltCode = ((F6000403) msg.obj).trnsRsltCode;
		depositSearchData.trnsNo = ((F6000403) msg.obj).trnsNo;
		depositSearchData.trnsDateTime = com.drateto.android.bk.tcb.ui.DateFormatter
				.formatDateTime(((F6000403) msg.obj).trnsDateTime);

		depositSearchData.hostCodeMsg = ((F6000403) msg.obj).hostCodeMsg;
		depositSearchData.xAccount = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatDateOrEmpty(((F6000403) msg.obj).xFaccount);
		depositSearchData.currencyName = ((F6000403) msg.obj).currencyName;
		// Each foreign amount reads as the currency name, a space, then the output of
		// formatAmountIfNumeric; margin, tax, profit, total, interest income, midInt and insuAmt
		// follow the same pattern.
		depositSearchData.currencyAmount = ((F6000403) msg.obj).currencyName
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.formatAmountIfNumeric(((F6000403) msg.obj).amount);
		depositSearchData.trnsfrRate = ((F6000403) msg.obj).trnsfrRate;
		depositSearchData.startDate = com.drateto.android.bk.tcb.ui.DateFormatter
				.formatDate(((F6000403) msg.obj).startDate);
		depositSearchData.maturityDate = com.drateto.android.bk.tcb.ui.DateFormatter
				.formatDate(((F6000403) msg.obj).maturityDate);
		// interestRate always gets a percent sign, so an empty value shows as just %, unlike
		// cancelRate and insuRate below, which stay empty.
		depositSearchData.interestRateText = ((F6000403) msg.obj).interestRate
				+ "%";
		// cancelRate gets a percent sign only when it is neither null nor empty, e.g. 1.5 becomes
		// 1.5%; otherwise the text is an empty string.
		depositSearchData.cancelRateText = ((F6000403) msg.obj).cancelRate != null
				&& !((F6000403) msg.obj).cancelRate.equals("") ? ((F6000403) msg.obj).cancelRate
				+ "%"
				: "";
		depositSearchData.marginText = ((F6000403) msg.obj).currencyName
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.formatAmountIfNumeric(((F6000403) msg.obj).margin);
		depositSearchData.taxText = ((F6000403) msg.obj).currencyName
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.formatAmountIfNumeric(((F6000403) msg.obj).tax);
		depositSearchData.profitText = ((F6000403) msg.obj).currencyName
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.formatAmountIfNumeric(((F6000403) msg.obj).profit);
		depositSearchData.totalText = ((F6000403) msg.obj).currencyName
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.formatAmountIfNumeric(((F6000403) msg.obj).total);
		depositSearchData.destAccount = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatDateOrEmpty(((F6000403) msg.obj).destAccount);
		depositSearchData.taxTwText = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatAmountIfNumeric(((F6000403) msg.obj).taxTW);
		depositSearchData.intTwText = com.drateto.android.bk.tcb.ui.AmountFormatter
				.formatAmountIfNumeric(((F6000403) msg.obj).intTW);

		// The TW-side tax goes through a double. An empty taxTW becomes 0, parses to 0.0 and is
		// concatenated to the text 0.0 before truncateToInteger, so an empty field still shows a
		// number. A null taxTW makes Double.parseDouble throw NullPointerException, and a
		// non-numeric one NumberFormatException.
		depositSearchData.taxTwText = com.drateto.android.bk.mobilebank.depositsearch.MobileBank.currency
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.truncateToInteger(""
								+ Double.parseDouble(""
										.equals(((F6000403) msg.obj).taxTW) ? "0"
										: ((F6000403) msg.obj).taxTW));
		// intTW takes the same empty-to-0, parse and truncate path as taxTW.
		depositSearchData.intTwText = com.drateto.android.bk.mobilebank.depositsearch.MobileBank.currency
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.truncateToInteger(""
								+ Double.parseDouble(""
										.equals(((F6000403) msg.obj).intTW) ? "0"
										: ((F6000403) msg.obj).intTW));
		depositSearchData.interestIncomeText = ((F6000403) msg.obj).currencyName
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.formatAmountIfNumeric(((F6000403) msg.obj).interestIncome);
		depositSearchData.midIntText = ((F6000403) msg.obj).currencyName
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.formatAmountIfNumeric(((F6000403) msg.obj).midInt);
		depositSearchData.insuAmtText = ((F6000403) msg.obj).currencyName
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.formatAmountIfNumeric(((F6000403) msg.obj).insuAmt);
		// insuAmtTw uses the same path, with the TW currency prefix rather than currencyName.
		depositSearchData.insuAmtTwText = com.drateto.android.bk.mobilebank.depositsearch.MobileBank.currency
				+ " "
				+ com.drateto.android.bk.tcb.ui.AmountFormatter
						.truncateToInteger(""
								+ Double.parseDouble(""
										.equals(((F6000403) msg.obj).insuAmtTw) ? "0"
										: ((F6000403) msg.obj).insuAmtTw));
		// insuRate follows the cancelRate rule: a percent sign is appended only when the value is
		// non-empty.
		depositSearchData.insuRateText = ((F6000403) msg.obj).insuRate != null
				&& !((F6000403) msg.obj).insuRate.equals("") ? ((F6000403) msg.obj).insuRate
				+ "%"
				: "";

		// The filled data and the result activity class go to startResultActivity on the screen
		// that owns the click listener.
		outer.owner.startResultActivity(
						com.drateto.android.bk.mobilebank.foreignexchange.ResultOfForeignInterruptCurrentAndSaves.class,
						depositSearchData);
	}
}
