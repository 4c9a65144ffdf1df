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

/**
 * Result screen for a deposit termination. It shows the fields of the ForeignDepositData2 passed
 * as "resultOfForeignInterruptData".
 */
public class ResultOfForeignInterruptCurrentAndSaves extends ChildActivity {
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_result_of_foreign_deferral_interrupt_new);
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "\u4ea4\u6613\u7d50\u679c");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "\u884c\u52d5\u7db2\u9280");
		NavBarHelper.setupNavBar(this);
		((Button)findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.GONE);
		ForeignDepositData2 foreigndepositdata2 = (ForeignDepositData2)getIntent().getExtras().getParcelable("resultOfForeignInterruptData");
		TextView textview = (TextView)findViewById(R.id.resultTitle);
		TextView textview1 = (TextView)findViewById(R.id.time);
		TextView textview2 = (TextView)findViewById(R.id.fromAccount);
		TextView textview3 = (TextView)findViewById(R.id.exchangeRate);
		TextView textview4 = (TextView)findViewById(R.id.interestPeriod);
		TextView textview5 = (TextView)findViewById(R.id.rescindRate);
		TextView textview6 = (TextView)findViewById(R.id.convertToAccount);
		TextView textview7 = (TextView)findViewById(R.id.rescindPrincipal);
		TextView textview8 = (TextView)findViewById(R.id.grossInterest);
		TextView textview9 = (TextView)findViewById(R.id.grossTax);
		TextView textview10 = (TextView)findViewById(R.id.netInterest);
		TextView textview11 = (TextView)findViewById(R.id.twTax);
		TextView textview12 = (TextView)findViewById(R.id.twGrossInterest);
		TextView textview13 = (TextView)findViewById(R.id.trescindprincipalAndInterest);
		TextView textview14 = (TextView)findViewById(R.id.result_month_interest_receive);
		TextView textview15 = (TextView)findViewById(R.id.result_forecast_termination_rate);
		TextView textview16 = (TextView)findViewById(R.id.result_forecast_add_premiums);
		TextView textview17 = (TextView)findViewById(R.id.result_twd_forecast_add_premiums);
		TextView textview18 = (TextView)findViewById(R.id.result_premiums_rate);
		textview.setText(com.drateto.android.bk.tcb.ui.BankUtils.getTxStatusText(foreigndepositdata2.hostCode));
		// The message line is shown only when the status is not "0". statusCode must be non-null
		// here, or this call throws.
		if(!foreigndepositdata2.hostCode.equals("0")) {
			TextView textview20 = (TextView)findViewById(R.id.result);
			textview20.setVisibility(View.VISIBLE);
			textview20.setText(foreigndepositdata2.hostCodeMsg);
		}
		textview1.setText(foreigndepositdata2.trnsDateTime);
		textview2.setText(foreigndepositdata2.xAccount);
		textview3.setText(foreigndepositdata2.trnsfrRate);
		// The period is filled only when both ends are non-empty, and otherwise stays at the
		// layout default. Both fields must be non-null.
		if(!foreigndepositdata2.startDate.equals("") && !foreigndepositdata2.maturityDate.equals(""))
			textview4.setText((new StringBuilder(String.valueOf(foreigndepositdata2.startDate))).append(" ~ ").append(foreigndepositdata2.maturityDate).toString());
		textview5.setText(foreigndepositdata2.cancelRateText);
		textview6.setText(foreigndepositdata2.destAccount);
		textview7.setText(foreigndepositdata2.currencyAmount);
		textview8.setText(foreigndepositdata2.midIntText);
		textview9.setText(foreigndepositdata2.taxText);
		textview10.setText(foreigndepositdata2.profitText);
		textview11.setText(foreigndepositdata2.taxTwText);
		textview12.setText(foreigndepositdata2.intTwText);
		textview13.setText(foreigndepositdata2.totalText);
		textview14.setText(foreigndepositdata2.interestIncomeText);
		textview15.setText(foreigndepositdata2.interestRateText);
		textview16.setText(foreigndepositdata2.insuAmtText);
		textview17.setText(foreigndepositdata2.insuAmtTwText);
		textview18.setText(foreigndepositdata2.insuRateText);
		((Button)findViewById(R.id.confirmButton)).setOnClickListener(new DismissMessageListener(this));
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		TabNavigator.refreshCurrentTab();
		return true;
	}

}
