/*
 * Handles the replies on the interest-and-principal payment entry screen. After the screen's own
 * message check, message code 88881051 moves on to the confirmation screen. Any other reply that
 * handleResponse does not take is treated as an F9000302. Its detail rows become BorrowPeriod
 * entries in pendingList, and its data sets up the amount field, the payment-type radios and the
 * account, confirm, close and cancel buttons. Every listener created here receives this handler
 * and reaches the activity through loginScreen.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F9000302;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

import java.util.ArrayList;

/** 繳欠息、欠本 */
class PayLoginHandler
	extends
		Handler {
	final PayInterestAndCaptialLogin loginScreen;

	PayLoginHandler(PayInterestAndCaptialLogin a_) {
		loginScreen = a_;
	}

	@Override
	public void handleMessage(Message msg) {

		// Processing continues only when loginScreen.handleMessage returns true.
		if (!loginScreen.handleMessage(loginScreen.responseHandler, msg)) {
			return;
		}

		if (msg.what == 88881051) {

			loginScreen.startPaymentActivity(
				ConfirmPayInterestAndCaptial.class,
				loginScreen.fundListH,
				loginScreen.loanManage,
				loginScreen.confirmed);
			return;
		}

		if (loginScreen.handleResponse(msg.obj)) {
			return;
		}

		F9000302 f9000302;
		// The cast assumes every reply that reaches this point is an F9000302; any other type
		// throws ClassCastException.
		f9000302 = (F9000302) msg.obj;
		// pendingList is replaced on every reply, so earlier periods are dropped. Each detail
		// array must hold at least detailCount entries.
		loginScreen.pendingList = new ArrayList<BorrowPeriod>();
		if (f9000302.detailCount > 0) {
			for (int i = 0; i < f9000302.detailCount; i++) {
				BorrowPeriod period = new BorrowPeriod();
				period.startDate = f9000302.startDate[i];
				period.endDate = f9000302.endDate[i];
				period.rate = f9000302.rate[i];
				period.capital = f9000302.capital[i];
				period.interest = f9000302.interest[i];
				period.breakPromiMoney = f9000302.breakPromiMoney[i];
				period.delayInter = f9000302.delayInter[i];
				period.totalAmount = f9000302.totalAmount[i];
				period.sumAmount = f9000302.sumAmount[i];
				period.issueSeq = f9000302.issueSeq[i];

				loginScreen.pendingList.add(period);
			}

		}

		TextView bktcbPeriodShouldPay =
			(TextView) loginScreen.findViewById(R.id.bktcbPeriodShouldPay);
		TextView bktcbDueDateShouldPay =
			(TextView) loginScreen.findViewById(R.id.bktcbDueDateShouldPay);
		if (f9000302.detailCount > 0) {
			// The amounts shown come from the last detail row, so with a detailCount of 3, index 2
			// is used.
			bktcbPeriodShouldPay.setText(AmountFormatter.formatAmountNoCents(
				f9000302.totalAmount[f9000302.detailCount - 1])
				+ " 元");
			bktcbDueDateShouldPay
				.setText(AmountFormatter.formatAmountNoCents(
					f9000302.sumAmount[f9000302.detailCount - 1])
					+ " 元");
		}

		bktcbDueDateShouldPay.setText(AmountFormatter.formatAmountNoCents(loginScreen.loanAccountInfo
			.get(4)) + " 元");

		final TextView wantToPayAccount =
			(TextView) loginScreen.findViewById(R.id.wantToPayAccount);

		final EditText payOverDueDebit =
			(EditText) loginScreen.findViewById(R.id.payOverDueDebit);
		// The amount field accepts digits only, at most 12 of them.
		payOverDueDebit.setFilters(new InputFilter[]{
			InputFilters.createDigitsOnlyFilter(12)});

		EditText[] inputFields = new EditText[]{payOverDueDebit};

		KeyboardUtils.bindAllFields(loginScreen, inputFields);
		KeyboardUtils.bindSearchListeners(loginScreen, payOverDueDebit);
		Button close =
			(Button) loginScreen.findViewById(R.id.phone_tab_navbar_left_button);
		close.setOnClickListener(new CancelInputClickListener(
			this,
			inputFields));

		RadioGroup payInterestCapitalRadioGroup =
			(RadioGroup) loginScreen.findViewById(R.id.payInterestCapitalRadioGroup);

		final RadioButton payPrincipalAndInterest =
			(RadioButton) loginScreen.findViewById(R.id.payPrincipalAndInterest);
		final RadioButton payPrincipal =
			(RadioButton) loginScreen.findViewById(R.id.payPrincipal);

		final Button confirmButton =
			(Button) loginScreen.findViewById(R.id.confirmButton);
		Button cancelButton =
			(Button) loginScreen.findViewById(R.id.cancelButton);

		payInterestCapitalRadioGroup
			.setOnCheckedChangeListener(new PaymentTypeListener(
				this,
				inputFields,
				payPrincipalAndInterest,
				payPrincipal,
				payOverDueDebit,
				f9000302));

		// statusText is "1" when principal-and-interest is checked and "2" otherwise. It is set
		// before the radio defaults below are applied.
		if (payPrincipalAndInterest.isChecked()) {
			loginScreen.statusText = "1";
		} else {
			loginScreen.statusText = "2";
		}

		loginScreen.loanAccountInfo =
			loginScreen.getIntent().getExtras()
				.getStringArrayList("wantToPayBrrowAccout");

		// When entry 3 of loanAccountInfo is "1" or "3", the type is locked to
		// principal-and-interest, the last sumAmount is prefilled, and tapping the amount field
		// opens the overdue detail. Any other value only checks principal-and-interest. The list
		// must hold at least five entries, because indexes 3 and 4 are read.
		if (loginScreen.loanAccountInfo.get(3).equals("1")
			|| loginScreen.loanAccountInfo.get(3).equals("3")) {
			payPrincipalAndInterest.setChecked(true);
			payPrincipal.setClickable(false);
			if (f9000302.detailCount > 0)
				payOverDueDebit.setText(f9000302.sumAmount[f9000302.detailCount - 1]);
			payOverDueDebit.setEnabled(true);
			payOverDueDebit.setClickable(true);
			payOverDueDebit.setOnClickListener(new OverDueDetailListener(this));
		} else {
			payPrincipalAndInterest.setChecked(true);
		}

		wantToPayAccount.setOnClickListener(new TransferAccountListener(
			this,
			inputFields,
			f9000302,
			wantToPayAccount));

		// The confirm listener receives the same views and reply that the radio and account
		// listeners use, so the state it checks on submit is the one set up here.
		confirmButton.setOnClickListener(new ConfirmPayListener(
			this,
			confirmButton,
			inputFields,
			wantToPayAccount,
			payOverDueDebit,
			payPrincipalAndInterest,
			payPrincipal,
			f9000302));

		cancelButton.setOnClickListener(new ClearAndFinishListener(
			this,
			inputFields));

		// Prefills the field with entry 4 of loanAccountInfo, formatted without cents and with
		// commas removed, so "12,345" becomes "12345". The cursor is then placed at the end of the
		// text.
		payOverDueDebit.setText(""
			+ AmountFormatter.formatAmountNoCents(loginScreen.loanAccountInfo.get(4))
				.replace(",", ""));
		payOverDueDebit.setSelection(payOverDueDebit.getText().toString()
			.length());

		// When the update check is on, setup finishes with the screen's onResumeSetup.
		if (AppConfig.getUpdateCheck()) {
			loginScreen.onResumeSetup();
		}

	}

}
