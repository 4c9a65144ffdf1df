/*
 * Shows the result of a tax payment from a TaxPayRecord passed as a parcelable in the intent
 * extras. onPushInStart stores the record in receipt, sets the nav bar, and passes the result code
 * and the record's host message to UiHelper. It then copies the record's fields into fixed text
 * views. formatDate reshapes the compact transaction timestamp, and each money field is formatted
 * and given a unit suffix. Back refreshes the current tab.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.KeyEvent;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ResultOfTaxPayments extends ChildActivity {

	/**
	 * Filled only in onPushInStart; stays null until then.
	 */
	public TaxPayRecord receipt;

	// Formats a compact date/time string as yyy/MM/dd  HH:mm:ss (time part only when present).
	public String formatDate(String transDate) {

		// The input must be at least 7 characters long, and at least 13 if it is longer than 8, or
		// substring throws StringIndexOutOfBoundsException. For example, "1234567890123" becomes
		// "123/45/67  89:01:23", while "1234567" becomes "123/45/67  " with trailing spaces.
		StringBuffer buffer = new StringBuffer();
		buffer.append(transDate.substring(0, 3)).append("/");
		buffer.append(transDate.substring(3, 5)).append("/");
		buffer.append(transDate.substring(5, 7)).append("  ");
		if (transDate.length() > 8) {
			buffer.append(transDate.substring(7, 9)).append(":");
			buffer.append(transDate.substring(9, 11)).append(":");
			buffer.append(transDate.substring(11, 13));
		}
		return buffer.toString();
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// Read before the layout is set, and dereferenced below without a check, so the extras
		// must hold a TaxPayRecord under "resultTaxPay".
		receipt = (TaxPayRecord) getIntent().getExtras().getParcelable("resultTaxPay");

		setContentView(R.layout.result_of_taxpayments__transfer);

		// Put into this activity's intent before NavBarHelper.setupNavBar(this), so the texts are
		// already there when it runs.
		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "交易結果");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "行動網銀");

		NavBarHelper.setupNavBar(this);
		NavBarHelper2.setReturnIndexButton(this);

		TextView transSerialNumber = (TextView) findViewById(R.id.transSerialNumber);
		TextView transDate = (TextView) findViewById(R.id.transDate);
		TextView recordDate = (TextView) findViewById(R.id.recordDate);
		TextView transFromAccount = (TextView) findViewById(R.id.transFromAccount);
		TextView paymentType = (TextView) findViewById(R.id.paymentType);
		TextView dueDate = (TextView) findViewById(R.id.dueDate);
		TextView checkingNumber = (TextView) findViewById(R.id.checkingNumber);
		TextView alreadyPay = (TextView) findViewById(R.id.alreadyPay);
		TextView taxTransFee = (TextView) findViewById(R.id.taxTransFee);
		TextView accountSurplus = (TextView) findViewById(R.id.accountSurplus);

		TextView transResultTitle = (TextView) findViewById(R.id.transResultTitle);
		TextView transResult = (TextView) findViewById(R.id.transResult);

		String code = getIntent().getExtras().getString("trnsRsltCode");
		// The result code comes from a separate extra, but the message text comes from the record
		// itself.
		String message = receipt.hostCodeMsg;
		UiHelper.setFormattedDate(code, transResultTitle);
		UiHelper.setVisibleText(code, transResult, message);

		transSerialNumber.setText(receipt.trnsNo);
		// trnsDateTime goes through formatDate, so it must meet that method's length rules.
		transDate.setText(formatDate(receipt.trnsDateTime));
		recordDate.setText(receipt.recordDate);
		// AmountFormatter.formatCurrencyOrZero formats the amount, and the " 元" unit is appended;
		// the fee and the balance below use the same pattern.
		alreadyPay.setText(AmountFormatter.formatCurrencyOrZero(receipt.trnsfrAmount) + " 元");
		accountSurplus.setText(AmountFormatter.formatCurrencyOrZero(receipt.trnsfrOutAccntBal) + " 元");
		paymentType.setText(receipt.payCategory);
		checkingNumber.setText(receipt.payNo);
		dueDate.setText(receipt.payEndDate);
		taxTransFee.setText(AmountFormatter.formatCurrencyOrZero(receipt.trnsfrFee) + " 元");
		transFromAccount.setText(receipt.taxInfo);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed after refreshing the current tab; other keys reach super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabNavigator.refreshCurrentTab();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
