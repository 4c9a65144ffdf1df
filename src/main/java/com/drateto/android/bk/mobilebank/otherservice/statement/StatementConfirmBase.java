/*
 * Shared confirm screen for apply and revise. onPushInStart reads the service type, binds the two
 * title rows and two buttons, attaches ConfirmClickListener, then lets the subclass fill the
 * titles. Under update check it also starts an OTP timer, which the subclasses cancel in
 * onDataConfirmed. The reply to confirm comes back to onDataConfirmed through ConfirmHandler,
 * while cancel and the back key both leave through goBack.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.otherservice.OtherServiceInfo;
import com.drateto.android.bk.mobilebank.otherservice.StatementOperation;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;

public abstract class StatementConfirmBase extends PhoneNavScreen {

	protected abstract void fillTitles();

	protected TextView titleFirst = null;
	protected TextView titleFirstText = null;
	protected TextView titleSecond = null;
	protected TextView titleSecondText = null;

	/**
	 * Package-private because ConfirmClickListener passes it to submitWithHandler.
	 */
	Button confirmButton = null;
	private Button cancelButton = null;
	protected StatementOperation.ApplyType serviceType = StatementOperation.ApplyType.Null;

	/**
	 * One listener serves both buttons and tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new ConfirmClickListener(this);

	private void bindViews() {

		titleFirst = (TextView) findViewById(R.id.statement_confirm_parent_title_first);
		titleFirstText = (TextView) findViewById(R.id.statement_confirm_parent_title_first_text);
		titleSecond = (TextView) findViewById(R.id.statement_confirm_parent_title_second);
		titleSecondText = (TextView) findViewById(R.id.statement_confirm_parent_title_second_text);

		confirmButton = (Button) findViewById(R.id.statement_confirm_parent_confirm_button);
		cancelButton = (Button) findViewById(R.id.statement_confirm_parent_cancel_button);
	}

	/**
	 * Attaches click listeners, so it needs the buttons bound by bindViews first.
	 */
	private void bindListeners() {
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	/**
	 * Closes the statement screens by asking TabNavigator to finish activities other than the one
	 * named after OtherServiceInfo's simple class name.
	 */
	final void goBack() {
		TabNavigator.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
	}

	@Override
	protected void setupViews() {
		this.setContentView(R.layout.statement_confirm_parent);
		activity = this;
	}

	/**
	 * Called from ConfirmHandler with the server reply. Subclasses build the result list from it
	 * and start their result screen.
	 */
	protected abstract void onDataConfirmed(IData data);

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// The title goes on the intent before NavBarHelper.setupNavBar, which is given only this
		// activity.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易確認");
		NavBarHelper.setupNavBar(this);
		serviceType = (StatementOperation.ApplyType) getIntent().getSerializableExtra("StatementServiceType");
		bindViews();
		bindListeners();
		// fillTitles writes to the bound views, so it must come after bindViews.
		fillTitles();

		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue;
		// The back key is consumed and acts the same as the cancel button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			retValue = true;
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}

}
