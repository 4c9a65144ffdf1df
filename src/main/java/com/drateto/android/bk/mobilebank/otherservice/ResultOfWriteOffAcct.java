/*
 * Shows the result of removing an agreed transfer account, filling eight text views from the
 * resultOfWriteAccount extra. The left nav button is hidden after setup, and any key press
 * refreshes the current tab instead of going back.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import com.drateto.android.bk.tcb.NavBarHelper2;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

public class ResultOfWriteOffAcct extends ChildActivity{
	@Override
	public void onPushInStart() {
		super.onPushInStart();

		setContentView(R.layout.bktcb_result_of_writeoff_acct);
		Intent intent = getIntent();
	    Bundle bundle = intent.getExtras();
	    // getExtras is used without a null check, and the list must hold at least eight entries.
	    ArrayList<String> resultList = bundle.getStringArrayList("resultOfWriteAccount");
		
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "授信業務");
		NavBarHelper.setupNavBar(ResultOfWriteOffAcct.this);
		// The left-button label is given to setupNavBar, and the button is then hidden.
		NavBarHelper2.hideLeftButton(ResultOfWriteOffAcct.this);
		
		TextView result = (TextView)findViewById(R.id.result);
		TextView resultSetType = (TextView)findViewById(R.id.resultSetType);
		
		TextView transTime = (TextView)findViewById(R.id.transTime);
		TextView transSerial = (TextView)findViewById(R.id.transSerial);
		TextView resultBank = (TextView)findViewById(R.id.resultBank);
		TextView resultAccount = (TextView)findViewById(R.id.resultAccount);
		TextView resultApplyDate = (TextView)findViewById(R.id.resultApplyDate);
		TextView resultAccountName = (TextView)findViewById(R.id.resultAccountName);
		
		// Entries map by position: 0 result, 1 time, 2 serial, 3 bank, 4 account, 5 apply date, 6
		// account name and 7 set type. The last entry goes to the view that was looked up second.
		result.setText(resultList.get(0));
		transTime.setText(resultList.get(1));
		transSerial.setText(resultList.get(2));
		resultBank.setText(resultList.get(3));
		resultAccount.setText(resultList.get(4));
		resultApplyDate.setText(resultList.get(5));
		resultAccountName.setText(resultList.get(6));
		resultSetType.setText(resultList.get(7));
		
		Button confirmButton = (Button)findViewById(R.id.confirmButton);
		confirmButton.setOnClickListener(new ResultOfWriteOffAcctHelpListener(ResultOfWriteOffAcct.this));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key, not only back, refreshes the current tab and is reported as handled, so no
		// key reaches the default handling.
		TabNavigator.refreshCurrentTab();
		
		return true;
	}
}
