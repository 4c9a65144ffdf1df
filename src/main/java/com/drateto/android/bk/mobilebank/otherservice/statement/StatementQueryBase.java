/*
 * Shared query screen for entering the statement email. setupViews sets the layout and registers
 * this activity as the connection's response listener. onPushInStart puts the nav bar title and
 * left-button label on the intent, routes the left button to goBack, reads the service type, binds
 * views and listeners, and lets the subclass fill the titles. Button taps go to
 * QueryClickListener. Server replies arrive in onResponse, are posted to responseHandler with a
 * per-type code, and QueryHandler may then call goToConfirm.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.otherservice.OtherServiceInfo;
import com.drateto.android.bk.mobilebank.otherservice.StatementOperation;
import com.drateto.android.bk.object.F1000105;
import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.menu.function.others.OtherServiceBaseActivity;

public abstract class StatementQueryBase extends OtherServiceBaseActivity implements ResponseListener {
	protected TextView titleFirst = null;
	protected TextView titleFirstText = null;
	protected TextView titleSecond = null;
	/**
	 * Read by QueryClickListener for validation and by each subclass's goToConfirm.
	 */
	protected EditText emailField = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	/**
	 * Stays Null until onPushInStart reads the StatementServiceType extra; if that extra is
	 * missing, the field becomes null.
	 */
	protected StatementOperation.ApplyType serviceType = StatementOperation.ApplyType.Null;

	/**
	 * A single listener serves both buttons and picks the action by view id.
	 */
	private View.OnClickListener clickListener = new QueryClickListener(this);

	/**
	 * Binds the views; it must run before bindListeners.
	 */
	private void bindViews() {

		titleFirst = (TextView) findViewById(R.id.statement_query_parent_title_first);
		titleFirstText = (TextView) findViewById(R.id.statement_query_parent_title_first_text);
		titleSecond = (TextView) findViewById(R.id.statement_query_parent_title_second);
		emailField = (EditText) findViewById(R.id.statement_query_parent_title_second_edt);

		confirmButton = (Button) findViewById(R.id.statement_query_parent_confirm_button);
		cancelButton = (Button) findViewById(R.id.statement_query_parent_cancel_button);
	}

	private void bindListeners() {
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	/**
	 * Used alike by the cancel button, the nav bar left button and the back key.
	 */
	final void goBack() {
		TabNavigator.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
	}

	protected abstract String getNavTitle();

	@Override
	protected void setupViews() {
		this.setContentView(R.layout.statement_query_parent);
		activity = this;
		// connRequest is set to this activity, which implements ResponseListener through
		// onResponse.
		connRequest = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, getNavTitle());
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "其他服務");
		NavBarHelper.setupNavBar(this);
		// The left button is looked up after setupNavBar and given BackClickListener, so a tap on
		// it calls goBack.
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		leftButton.setOnClickListener(new BackClickListener(this));
		serviceType = (StatementOperation.ApplyType) getIntent().getSerializableExtra("StatementServiceType");
		bindViews();
		bindListeners();
		// fillTitles writes to the views bound just above, so it must follow bindViews.
		fillTitles();
		if (AppConfig.getUpdateCheck()) {

			onResumeSetup();
		}

	}

	protected abstract void fillTitles();
	/**
	 * Opens the confirm screen. It is called by QueryClickListener after validation and by
	 * QueryHandler on reply code 88881051.
	 */
	protected abstract void goToConfirm();

	/**
	 * Replies are forwarded to responseHandler with a code per type: 8888602 for FG000602, 8888105 for
	 * F1000105, otherwise 0.
	 */
	@Override
	public void onResponse(IData data) {
		if (data instanceof FG000602) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888602, data));
		} else if (data instanceof F1000105) {
			responseHandler.sendMessage(responseHandler.obtainMessage(8888105, data));
		} else {
			responseHandler.sendMessage(responseHandler.obtainMessage(0, data));
		}

	}

	/**
	 * Field initialisers run before the constructor, so responseHandler exists before any reply arrives.
	 */
	Handler responseHandler = new QueryHandler(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue;
		// Back is consumed and leaves the same way as cancel.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			retValue = true;
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}
}
