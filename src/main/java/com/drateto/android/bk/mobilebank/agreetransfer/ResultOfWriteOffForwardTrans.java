/*
 * Shows a single result record. It reads the ForwardTransData2 parcel stored under
 * "resultOfForwardTransData" and copies its time, date, accounts, bank name, amount and both notes
 * into fixed TextViews. UiHelper then sets the result title and message from hostCode and
 * hostCodeMsg. The confirm button is handled by ResultOfWriteOffForwardTransCloseListener.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ResultOfWriteOffForwardTrans extends ChildActivity {
	
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.result_of_writeoff_forward_trans);
		// Nav bar extras must be in the intent before setupNavBar(this); the left button is hidden
		// after setup.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		NavBarHelper2.hideLeftButton(this);

		Bundle bundle = getIntent().getExtras();
		// Precondition: the extras bundle and this parcel must both be present, or the setText
		// calls below fail on a null value.
		ForwardTransData2 forwardTransData = (ForwardTransData2) bundle.getParcelable("resultOfForwardTransData");

 		TextView reult = (TextView) findViewById(R.id.reult);
		TextView transTime = (TextView) findViewById(R.id.transTime);
		TextView transFerDate = (TextView) findViewById(R.id.transFerDate);
		TextView fromAccount = (TextView) findViewById(R.id.fromAccount);
		TextView toBank = (TextView) findViewById(R.id.toBank);
		TextView toAccount = (TextView) findViewById(R.id.toAccount);
		TextView amount = (TextView) findViewById(R.id.amount);
		TextView payerNote = (TextView) findViewById(R.id.payerNote);
		TextView receiverNotes = (TextView) findViewById(R.id.receiverNotes);
		TextView reultMessage = (TextView) findViewById(R.id.reultMessage);
		
		transTime.setText(forwardTransData.transferTime);
		transFerDate.setText(forwardTransData.transferDate);
		fromAccount.setText(forwardTransData.outAccount);
		toBank.setText(forwardTransData.inBankName);
		toAccount.setText(forwardTransData.inAccount);
		// The amount string is shown as stored, with no AmountFormatter step.
		amount.setText(forwardTransData.amount);
		payerNote.setText(forwardTransData.payerNote);
		receiverNotes.setText(forwardTransData.payeeNote);
		
		// The result title depends only on hostCode; the message view also takes hostCodeMsg.
		UiHelper.setFormattedDate(forwardTransData.hostCode, reult);
		UiHelper.setVisibleText(forwardTransData.hostCode, reultMessage, forwardTransData.hostCodeMsg);

		// The button shares the confirmButton id with other layouts; here it only closes the
		// screen through its listener.
		Button confirmBtn = (Button) findViewById(R.id.confirmButton);
		confirmBtn.setOnClickListener(new ResultOfWriteOffForwardTransCloseListener(this));
	}

	/**
	 * Consumes Back and refreshes the current tab; other keys reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TabNavigator.refreshCurrentTab();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
