/*
 * Displays the outcome of a transfer between two foreign currency accounts, read from the
 * ForeignRateData parcelable in the intent. After the nav bar is set up and its left button
 * hidden, the fields are filled either directly or through UiHelper, passing hostCode, currencies
 * and amounts. The source balance is the only field whose handling depends on whether hostCode is
 * "0". Any key press refreshes the current tab.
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
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ResultOfForeignToForeignTransfer extends ChildActivity {
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_result_of_foreign_to_foreign_transfer);
		// Reads "resultOfForeignToForeignTransData" before the nav bar is set up. With no extras
		// in the intent, this line throws.
		ForeignRateData resultData = (ForeignRateData)getIntent().getExtras().getParcelable("resultOfForeignToForeignTransData");
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "\u4ea4\u6613\u7d50\u679c");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "\u884c\u52d5\u7db2\u9280");
		NavBarHelper.setupNavBar(this);
		((Button)findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.GONE);

        // ui linking
		TextView timeView = (TextView)findViewById(R.id.time);
		TextView toAccountView = (TextView)findViewById(R.id.toAccount);
		TextView fromAccountView = (TextView)findViewById(R.id.fromAccount);
		TextView fromAmountView = (TextView)findViewById(R.id.fromAmount);
		TextView toAmountView = (TextView)findViewById(R.id.toAmount);
		TextView fromAccountBalanceView = (TextView)findViewById(R.id.fromAccountBalance);
		TextView fromExRateView = (TextView)findViewById(R.id.fromExRate);
		TextView toExRateView = (TextView)findViewById(R.id.toExRate);
		TextView toReceiverNotesView = (TextView)findViewById(R.id.toReceiverNotes);

		TextView resultTitleView = (TextView)findViewById(R.id.resultTitle);
		TextView resultView = (TextView)findViewById(R.id.result);
		
		// setting widgets
		timeView.setText(resultData.trnsDateTime);
		fromAccountView.setText(resultData.trnsfrOutAccnt);
		toAccountView.setText(resultData.trnsfrInAccnt);

		// status dealing
		UiHelper.setFormattedDate(resultData.hostCode,resultTitleView);
		
		// resultView and hostCodeMsg are passed together with hostCode, so UiHelper decides what
		// the result line shows.
		UiHelper.setVisibleText(resultData.hostCode,resultView,resultData.hostCodeMsg);
		// Each amount is paired with its own currency, outgoing for fromAmountView and incoming
		// for toAmountView.
		UiHelper.setNameAndAccount(resultData.trnsfrOutCurr, resultData.trnsfrOutAmount, fromAmountView);
		UiHelper.setNameAndAccount(resultData.trnsfrInCurr, resultData.trnsfrInAmount, toAmountView);
		// With hostCode "0", the balance is shown with the outgoing currency. With any other
		// value, including null, only the balance goes to setTextOrBlank.
		if(resultData.hostCode !=null &&  resultData.hostCode.equals("0")){
			UiHelper.setNameAndAccount(resultData.trnsfrOutCurr,resultData.trnsfrOutAccntBal,fromAccountBalanceView);
		}else{
			UiHelper.setTextOrBlank(resultData.trnsfrOutAccntBal,fromAccountBalanceView);
		}
		// The rates and the note are copied as they are.
		fromExRateView.setText(resultData.trnsfrOutRate);
		toExRateView.setText(resultData.trnsfrInRate);
		toReceiverNotesView.setText(resultData.note);
		((Button)findViewById(R.id.confirmButton)).setOnClickListener(new ForeignToForeignResultClickListener(this));
	}

	/**
	 * Every key, back included, refreshes the current tab and is consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		TabNavigator.refreshCurrentTab();
		return true;
	}
}
