/*
 * Shared result screen. onCreate reads the service type and a string list from the intent and
 * binds the views and the confirm button. fillResult then shows the four common entries and calls
 * bindResult for the subclass's entries 4 and 5. The list is built by the confirm screens'
 * onDataConfirmed, and both confirm and back return through goBack.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.otherservice.OtherServiceInfo;
import com.drateto.android.bk.mobilebank.otherservice.StatementOperation;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

// 申請 異動
public abstract class StatementResultBase extends ChildActivity {
	protected TextView thirdTitle = null;
	protected TextView fourthTitle = null;
	protected TextView thirdText = null;
	protected TextView fourthText = null;
	protected TextView title = null;
	protected TextView message = null;
	protected TextView time = null;
	protected TextView transactionNo = null;

	private Button confirmButton = null;
	protected StatementOperation.ApplyType serviceType = StatementOperation.ApplyType.Null;

	/**
	 * Holds the StatementResult extra: 0 host code, 1 host message, 2 transaction date-time, 3
	 * transaction number, and 4 and 5 specific to the subclass.
	 */
	protected ArrayList resultData = null;

	private View.OnClickListener clickListener = new ResultClickListener(this);

	private void bindViews() {
		title = (TextView) findViewById(R.id.statement_result_title);
		message = (TextView) findViewById(R.id.statement_result_message);
		time = (TextView) findViewById(R.id.statement_result_time);
		transactionNo = (TextView) findViewById(R.id.statement_result_txsn);

		thirdTitle = (TextView) findViewById(R.id.statement_result_parent_title_third);
		thirdText = (TextView) findViewById(R.id.statement_result_parent_title_third_text);

		fourthTitle = (TextView) findViewById(R.id.statement_result_parent_title_fourth);
		fourthText = (TextView) findViewById(R.id.statement_result_parent_title_fourth_text);

		confirmButton = (Button) findViewById(R.id.statement_result_confirmButton);
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(clickListener);
	}

	protected abstract void bindResult();

	private void fillResult() {
		// Entry 0 drives the title, and together with entry 1 it also drives the message line.
		UiHelper.setFormattedDate((String) resultData.get(0), title);
		UiHelper.setVisibleText((String) resultData.get(0), message, (String) resultData.get(1));
		// Entry 2 is cut at fixed positions: 3 characters, then 2, 2, 2, 2 and the rest. For
		// example, "1130405142530" gives "113/04/05 14:25:30". A string shorter than 11 characters
		// throws StringIndexOutOfBoundsException, and a null entry throws NullPointerException.
		String formattedTime = String.format("%s/%s/%s %s:%s:%s", ((String) resultData.get(2)).substring(0, 3), ((String) resultData.get(2)).substring(3, 5), ((String) resultData.get(2)).substring(5, 7), ((String) resultData.get(2)).substring(7, 9), ((String) resultData.get(2)).substring(9, 11), ((String) resultData.get(2)).substring(11));
		time.setText(formattedTime);

		transactionNo.setText((String) resultData.get(3));
		// The subclass rows are filled last, after the shared ones.
		bindResult();
	}

	final void goBack() {
		TabNavigator.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statement_result_parent);
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
		NavBarHelper.setupNavBar(this);
		serviceType = (StatementOperation.ApplyType) getIntent().getSerializableExtra("StatementServiceType");
		// getStringArrayListExtra returns null when the extra is absent, and fillResult would then
		// throw.
		resultData = (ArrayList) getIntent().getStringArrayListExtra("StatementResult");
		bindViews();
		bindListeners();
		// fillResult needs both resultData and the bound views, so it runs after both are set.
		fillResult();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue;

		// The back key is consumed and leaves like the confirm button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			retValue = true;
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}
}
