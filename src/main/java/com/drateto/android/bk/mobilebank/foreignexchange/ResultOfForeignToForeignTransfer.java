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

/**
 * Result screen for a foreign-to-foreign transfer, built from the ForeignRateData passed as
 * "resultOfForeignToForeignTransData".
 */
public class ResultOfForeignToForeignTransfer extends ChildActivity {
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.bktcb_result_of_foreign_to_foreign_transfer);
		ForeignRateData foreignratedata = (ForeignRateData)getIntent().getExtras().getParcelable("resultOfForeignToForeignTransData");
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "\u4ea4\u6613\u7d50\u679c");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "\u884c\u52d5\u7db2\u9280");
		NavBarHelper.setupNavBar(this);
		((Button)findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.GONE);

        // ui linking
		TextView textView1 = (TextView)findViewById(R.id.time);
		TextView textView3 = (TextView)findViewById(R.id.toAccount);
		TextView textView4 = (TextView)findViewById(R.id.fromAccount);
		TextView textView5 = (TextView)findViewById(R.id.fromAmount);
		TextView textView6 = (TextView)findViewById(R.id.toAmount);
		TextView textView7 = (TextView)findViewById(R.id.fromAccountBalance);
		TextView textView8 = (TextView)findViewById(R.id.fromExRate);
		TextView textView9 = (TextView)findViewById(R.id.toExRate);
		TextView textView10 = (TextView)findViewById(R.id.toReceiverNotes);

		TextView textView18 = (TextView)findViewById(R.id.resultTitle);
		TextView textView19 = (TextView)findViewById(R.id.result);
		
		// setting widgets
		textView1.setText(foreignratedata.time);
		textView4.setText(foreignratedata.fromAccount);
		textView3.setText(foreignratedata.toAccount);

		// status dealing
		UiHelper.setFormattedDate(foreignratedata.statusCode,textView18);
		
		UiHelper.setVisibleText(foreignratedata.statusCode,textView19,foreignratedata.resultMessage);
		// Amounts are shown together with their currency through setNameAndAccount.
		UiHelper.setNameAndAccount(foreignratedata.fromCurrency, foreignratedata.fromAmount, textView5);
		UiHelper.setNameAndAccount(foreignratedata.toCurrency, foreignratedata.toAmount, textView6);
		// On success ("0") the balance gets its currency. Otherwise it is shown through
		// setTextOrBlank, with no currency. The null check keeps a missing status on the second
		// path.
		if(foreignratedata.statusCode !=null &&  foreignratedata.statusCode.equals("0")){
			UiHelper.setNameAndAccount(foreignratedata.fromCurrency,foreignratedata.fromBalance,textView7);
		}else{
			UiHelper.setTextOrBlank(foreignratedata.fromBalance,textView7);
		}
		textView8.setText(foreignratedata.fromExRate);
		textView9.setText(foreignratedata.toExRate);
		textView10.setText(foreignratedata.toReceiverNotes);
		((Button)findViewById(R.id.confirmButton)).setOnClickListener(new ForeignToForeignResultClickListener(this));
	}

	@Override
	public boolean onKeyDown(int i, KeyEvent keyevent) {
		TabNavigator.refreshCurrentTab();
		return true;
	}
}
