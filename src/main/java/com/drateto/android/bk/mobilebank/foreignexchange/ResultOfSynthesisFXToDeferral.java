/*
 * Displays the outcome of moving funds into a deferral account, read from the ForeignTransferData
 * parcelable in the intent. It sets up the nav bar, hides the left button, copies the descriptive
 * fields as they are and passes the status, amount and balance to UiHelper. Unlike the
 * foreign-to-foreign result screen, this one sends the balance to setTextOrBlank whatever hostCode
 * is.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ResultOfSynthesisFXToDeferral extends ChildActivity {
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_result_of_synthesis_fx_to_deferral);
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "\u4ea4\u6613\u7d50\u679c");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "\u884c\u52d5\u7db2\u9280");
		NavBarHelper.setupNavBar(this);
		// Hides the left button through NavBarHelper2 rather than looking the button up by id.
		NavBarHelper2.hideLeftButton(this);
		// Reads "resultOfSynthesisFXToDeferralData". With no extras in the intent, this line
		// throws.
		ForeignTransferData resultData = (ForeignTransferData)getIntent().getExtras().getParcelable("resultOfSynthesisFXToDeferralData");
		TextView resultTitleView = (TextView)findViewById(R.id.resultTitle);
		TextView resultView = (TextView)findViewById(R.id.result);
		TextView timeView = (TextView)findViewById(R.id.time);
		TextView fromAccountView = (TextView)findViewById(R.id.fromAccount);
		TextView toDeferralAccountView = (TextView)findViewById(R.id.toDeferralAccount);
		TextView convertDateView = (TextView)findViewById(R.id.convertDate);
		TextView depositRateView = (TextView)findViewById(R.id.depositRate);
		TextView dueDateAgreementView = (TextView)findViewById(R.id.dueDateAgreement);
		TextView resultInterestTypeView = (TextView)findViewById(R.id.result_interest_type);
		TextView transAmountView = (TextView)findViewById(R.id.transAmount);
		TextView balanceView = (TextView)findViewById(R.id.balance);
		timeView.setText(resultData.trnsDateTime);
		fromAccountView.setText(resultData.trnsfrOutAccnt);
		toDeferralAccountView.setText(resultData.trnsfrInAccnt);
		convertDateView.setText(resultData.transfrTimesDesc);
		depositRateView.setText(resultData.intrstRateText);
		dueDateAgreementView.setText(resultData.autoTransCodeDesc);
		resultInterestTypeView.setText(resultData.computeIntrstTypeDsc);
		// The title and the result line are both driven by hostCode, and hostCodeMsg is passed
		// along for the result line.
		com.drateto.android.bk.tcb.ui.UiHelper.setFormattedDate(resultData.hostCode, resultTitleView);
		com.drateto.android.bk.tcb.ui.UiHelper.setVisibleText(resultData.hostCode, resultView, resultData.hostCodeMsg);
		// The amount is paired with the outgoing currency description.
		com.drateto.android.bk.tcb.ui.UiHelper.setNameAndAccount(resultData.trnsfrOutCurrDesc, resultData.trnsfrAmount, transAmountView);
		com.drateto.android.bk.tcb.ui.UiHelper.setTextOrBlank(resultData.trnsfrOutAccntBal, balanceView);
		((Button)findViewById(R.id.confirmButton)).setOnClickListener(new SynthesisFXToDeferralClickListener(this));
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
