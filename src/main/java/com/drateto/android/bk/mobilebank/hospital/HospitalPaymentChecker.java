/*
 * Shows a medical-fee payment screen with two payment buttons and a nav-bar back button, all
 * sharing one PaymentCheckerClickHandler. submitCheck shows the loading view and sends an FH000103
 * telegram. onResponse passes the reply to PaymentCheckerHandler as message 0, so it is handled on
 * the handler's thread.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.widget.Button;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.FH000103;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;

public class HospitalPaymentChecker extends LoadingActivity {

	private ViewClickListener clickListener = new PaymentCheckerClickHandler(
			this, this);

	@Override
	public void onResponse(final IData data) {
		// Message what is 0 and obj holds the IData; handler is assigned at construction, before
		// any response can arrive.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	private Handler handler = new PaymentCheckerHandler(this);

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// The layout must be set before setupNavigation and bindButtons look up their views.
		setContentView(R.layout.hospital_payment_checker);
		setupNavigation();
		bindButtons();
	}

	private void bindButtons() {

		final Button buttonPrivate = (Button) findViewById(R.id.personal_medical_paymentButton);
		final Button buttonOther = (Button) findViewById(R.id.others_medical_Button);

		buttonPrivate.setOnClickListener(this.clickListener);
		buttonOther.setOnClickListener(this.clickListener);
	}

	private void setupNavigation() {
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳醫療費");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "醫療活動");
		NavBarHelper.setupNavBar(this);
		final Button button = ((Button) findViewById(R.id.phone_tab_navbar_left_button));
		button.setOnClickListener(this.clickListener);
	}

	final void submitCheck() {
		this.showLoading();
		final FH000103 info = new FH000103();
		info.custId = "";
		info.personId = "";
		info.chartNo = "";
		info.birthday = "";
		SessionInfo.getInstance().sendTelegram(this, info);
	}
}
