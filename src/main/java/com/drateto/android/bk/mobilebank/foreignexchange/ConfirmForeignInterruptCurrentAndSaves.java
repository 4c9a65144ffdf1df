/*
 * Confirmation screen for a foreign-currency interrupt transaction. On push-in it sets the nav bar
 * title, hides the bar's left button, reads the foreignInterruptData parcelable, and writes its
 * account, rate, date and amount fields into the layout. Rate fields get a percent sign only when
 * present, and every amount row is prefixed with the currency name. Confirm goes to
 * InterruptConfirmClickListener and cancel to ForeignInterruptConfirmClickListener, and the base
 * OTP timer starts when AppConfig.getUpdateCheck() is true. startResultActivity opens the given
 * result screen, passing the result under resultOfForeignInterruptData and stopping the OTP timer
 * under the same flag.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class ConfirmForeignInterruptCurrentAndSaves extends
		PhoneNavScreen {

	/**
	 * A null result still opens the target screen, just without the result extra.
	 */
	void startResultActivity(Class<?> clazz,
			ForeignDepositData2 interruptResult) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);

		if (interruptResult != null) {
			Bundle bundle = new Bundle();

			bundle.putParcelable("resultOfForeignInterruptData",
					interruptResult);

			intent.putExtras(bundle);
		}
		// The OTP timer is cancelled before leaving, guarded by the flag that started it in
		// onPushInStart.
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}

		startActivity(intent);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void setupViews() {
		setContentView(R.layout.confirm_foreign_interrupt_currs_and_saves_trans_new);

		this.activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// The title and left-button label are placed in the intent before
		// NavBarHelper.setupNavBar(this) is called.
		getIntent().putExtra(NavBarKeys.CENTER_TEXT,"交易確認");
		getIntent().putExtra(NavBarKeys.LEFT_BUTTON,"行動網銀" );
		NavBarHelper.setupNavBar(this);

		Button confirm_left_text_confirmACTIVITYAgainstUI = (Button)findViewById(R.id.phone_tab_navbar_left_button);
		// The left button is hidden right after the nav bar is set up, so its label is not shown.
		confirm_left_text_confirmACTIVITYAgainstUI.setVisibility(View.GONE);

		// Precondition: the intent must carry a foreignInterruptData parcelable, or this cast
		// chain or the field reads below throw.
		ForeignInterruptData con  = 
			(ForeignInterruptData) this
			.getIntent().getExtras().getParcelable("foreignInterruptData");

		/* ---------- Views ---------- */
		TextView synthesisAccount = (TextView) this.findViewById(R.id.synthesisAccount);
		TextView synthesisRate = (TextView) this.findViewById(R.id.synthesisRate);
		TextView beginRateDate = (TextView) this.findViewById(R.id.beginRateDate);
		TextView endRateDate = (TextView) this.findViewById(R.id.endRateDate);
		TextView convertToSynthesisDate = (TextView) this.findViewById(R.id.convertToSynthesisDate);
		TextView  declareRate = (TextView) this.findViewById(R.id.declareRate);
		TextView  rescindRate = (TextView) this.findViewById(R.id.rescindRate);
		TextView  rescindPrincipal = (TextView) this.findViewById(R.id.rescindPrincipal);
		TextView  grossInterest = (TextView) this.findViewById(R.id.grossInterest);
		TextView  grossTax = (TextView) this.findViewById(R.id.grossTax);
		TextView  netInterest = (TextView) this.findViewById(R.id.netInterest);
		TextView  rescindInterest = (TextView) this.findViewById(R.id.rescindInterest);
		
		TextView  monthInterest = (TextView) this.findViewById(R.id.month_interest_receive);
		TextView  terminationRate = (TextView) this.findViewById(R.id.forecast_termination_rate);
		TextView  addPremiums = (TextView) this.findViewById(R.id.forecast_add_premiums);
		
		final Button confirm = (Button) this
				.findViewById(R.id.confirmButton);

		final Button forCancel = (Button) this
				.findViewById(R.id.cancelButton);

		// The account number goes through formatDateOrEmpty, the interest rate is shown as
		// received, and the start and maturity dates go through DateFormatter.formatDateDisplay.
		synthesisAccount.setText(
				AmountFormatter.formatDateOrEmpty(con.xsAcct));
		synthesisRate.setText(con.interestRate);
		beginRateDate.setText(DateFormatter.formatDateDisplay(con.startDate));
		endRateDate.setText(DateFormatter.formatDateDisplay(con.maturityDate));

		// A null or empty rate shows an empty string rather than a bare percent sign; for example,
		// "1.25" is displayed as "1.25%".
		convertToSynthesisDate.setText(con.trnsfrRate != null && !con.trnsfrRate.equals("")?
				""+con.trnsfrRate +"%":"");
		declareRate.setText(con.annRate != null && !con.annRate.equals("")?
				""+con.annRate +"%":"");
		rescindRate.setText( con.cancelRate !=null && !con.cancelRate.equals("")?
				""+con.cancelRate +"%":"");

		
		// Each amount shows the currency name, a space, and then the value through
		// formatAmountIfNumeric. String concatenation turns a null currencyName into the text
		// null.
		rescindPrincipal.setText( con.currencyName + " " + AmountFormatter.formatAmountIfNumeric(con.amount));
		grossInterest.setText( con.currencyName + " " + AmountFormatter.formatAmountIfNumeric(con.profit));
		grossTax.setText( con.currencyName + " " + AmountFormatter.formatAmountIfNumeric(con.tax));
		netInterest.setText( con.currencyName + " " + AmountFormatter.formatAmountIfNumeric(con.margin));
		rescindInterest.setText( con.currencyName + " " + AmountFormatter.formatAmountIfNumeric(con.total));

		// The next three rows use the same currency-name prefix pattern as the rows above.
		monthInterest.setText( con.currencyName + " " + AmountFormatter.formatAmountIfNumeric(con.interestIncome));
		terminationRate.setText( con.currencyName + " " + AmountFormatter.formatAmountIfNumeric(con.insuRate));
		addPremiums.setText( con.currencyName + " " + AmountFormatter.formatAmountIfNumeric(con.insuAmt));

		/* ---------- Listeners ---------- */
		confirm.setOnClickListener(new InterruptConfirmClickListener(this, confirm));

		forCancel.setOnClickListener(
				new ForeignInterruptConfirmClickListener(this));
		// The OTP timer starts last, after all fields and listeners are in place, and only when
		// update checking is on.
		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}

}
