/*
 * Displays the outcome of a foreign deposit operation from the ForeignDepositData2 parcelable
 * passed in the intent, then waits for the user to leave. The nav bar is set up and its left
 * button hidden. Each result field is then copied into its own view, and two fields depend on
 * conditions. Pressing any key, or the confirm button through DismissMessageListener, ends the
 * screen's role.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ResultOfForeignInterruptCurrentAndSaves extends ChildActivity {
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_result_of_foreign_deferral_interrupt_new);
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "\u4ea4\u6613\u7d50\u679c");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "\u884c\u52d5\u7db2\u9280");
		// The left button is hidden only after setupNavBar has created the nav bar.
		NavBarHelper.setupNavBar(this);
		((Button)findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.GONE);
		// Reads "resultOfForeignInterruptData". With no extras in the intent, this line throws.
		ForeignDepositData2 resultData = (ForeignDepositData2)getIntent().getExtras().getParcelable("resultOfForeignInterruptData");
		TextView resultTitleView = (TextView)findViewById(R.id.resultTitle);
		TextView timeView = (TextView)findViewById(R.id.time);
		TextView fromAccountView = (TextView)findViewById(R.id.fromAccount);
		TextView exchangeRateView = (TextView)findViewById(R.id.exchangeRate);
		TextView interestPeriodView = (TextView)findViewById(R.id.interestPeriod);
		TextView rescindRateView = (TextView)findViewById(R.id.rescindRate);
		TextView convertToAccountView = (TextView)findViewById(R.id.convertToAccount);
		TextView rescindPrincipalView = (TextView)findViewById(R.id.rescindPrincipal);
		TextView grossInterestView = (TextView)findViewById(R.id.grossInterest);
		TextView grossTaxView = (TextView)findViewById(R.id.grossTax);
		TextView netInterestView = (TextView)findViewById(R.id.netInterest);
		TextView twTaxView = (TextView)findViewById(R.id.twTax);
		TextView twGrossInterestView = (TextView)findViewById(R.id.twGrossInterest);
		TextView trescindprincipalAndInterestView = (TextView)findViewById(R.id.trescindprincipalAndInterest);
		TextView resultMonthInterestReceiveView = (TextView)findViewById(R.id.result_month_interest_receive);
		TextView resultForecastTerminationRateView = (TextView)findViewById(R.id.result_forecast_termination_rate);
		TextView resultForecastAddPremiumsView = (TextView)findViewById(R.id.result_forecast_add_premiums);
		TextView resultTwdForecastAddPremiumsView = (TextView)findViewById(R.id.result_twd_forecast_add_premiums);
		TextView resultPremiumsRateView = (TextView)findViewById(R.id.result_premiums_rate);
		// The title always comes from BankUtils.getTxStatusText. The extra result line is shown
		// with hostCodeMsg only when hostCode is not "0".
		resultTitleView.setText(com.drateto.android.bk.tcb.ui.BankUtils.getTxStatusText(resultData.hostCode));
		if(!resultData.hostCode.equals("0")) {
			TextView resultView = (TextView)findViewById(R.id.result);
			resultView.setVisibility(View.VISIBLE);
			resultView.setText(resultData.hostCodeMsg);
		}
		timeView.setText(resultData.trnsDateTime);
		fromAccountView.setText(resultData.xAccount);
		exchangeRateView.setText(resultData.trnsfrRate);
		// Written only when both dates are non-empty, as "S ~ M" for start S and maturity M.
		// Otherwise the view keeps the layout's own text.
		if(!resultData.startDate.equals("") && !resultData.maturityDate.equals(""))
			interestPeriodView.setText((new StringBuilder(String.valueOf(resultData.startDate))).append(" ~ ").append(resultData.maturityDate).toString());
		// Each remaining field is copied as it is, with no formatting.
		rescindRateView.setText(resultData.cancelRateText);
		convertToAccountView.setText(resultData.destAccount);
		rescindPrincipalView.setText(resultData.currencyAmount);
		grossInterestView.setText(resultData.midIntText);
		grossTaxView.setText(resultData.taxText);
		netInterestView.setText(resultData.profitText);
		twTaxView.setText(resultData.taxTwText);
		twGrossInterestView.setText(resultData.intTwText);
		trescindprincipalAndInterestView.setText(resultData.totalText);
		resultMonthInterestReceiveView.setText(resultData.interestIncomeText);
		resultForecastTerminationRateView.setText(resultData.interestRateText);
		resultForecastAddPremiumsView.setText(resultData.insuAmtText);
		resultTwdForecastAddPremiumsView.setText(resultData.insuAmtTwText);
		resultPremiumsRateView.setText(resultData.insuRateText);
		((Button)findViewById(R.id.confirmButton)).setOnClickListener(new DismissMessageListener(this));
	}

	/**
	 * Every key, back included, refreshes the current tab and is consumed by returning true.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		TabNavigator.refreshCurrentTab();
		return true;
	}

}
