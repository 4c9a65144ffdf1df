/*
 * Entry screen of the device binding service, where the user types a password that is sent as an
 * F1000106 telegram. setupViews reads the action from the intent and shows or hides the back
 * button accordingly. Taps go to DeviceBundleServicesClickListener, and replies pass from
 * onResponse to DeviceBundleServicesHandler as message 2222222. onResume sets the transaction type
 * each time, and onKeyDown changes what the back key does in service flows.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F1000106;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.DeviceBoundType;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.TransactionType;
import com.drateto.android.bk.tcb.ui.InputFilters;

public class SSLOTPatDeviceBundleServices extends SslOtpBaseActivity2 implements ResponseListener {

	// ~ widget ------------------------------------------------------------------------------

	EditText keyPassEdit = null;
	private Button backButton = null;
	private Button confirmButton = null;
	private Button cancelButton = null;

	/**
	 * Stays Null until setupViews replaces it with the intent's action; onKeyDown and the
	 * back-button setup both switch on it.
	 */
	DeviceBoundType action = DeviceBoundType.Null;

	// ~ life cycle ----------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// ~ life cycle ----------------------------------------------------------------------------------------

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_device_authenticate_keypass);

		action = (DeviceBoundType) getIntent().getExtras().getSerializable("VC_DEVICE_AUTH_ACTION");

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "裝置綁定服務");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		
		NavBarHelper.setupNavBar(this);
		
		backButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		// First-login flows hide the back button and give it no listener, while service flows show
		// it and route it through the shared click listener. The action extra must be present,
		// because a switch on a null enum reference throws NullPointerException.
		switch (action) {
		case First:
		case FirstActive:
			backButton.setVisibility(View.INVISIBLE);
			break;
		case Service:
		case ServiceActive:
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(clickListener);
			break;
		}
		
		keyPassEdit = (EditText) findViewById(R.id.so_device_authenticate_keypass_edt);
		// setFilters replaces any filters set in the layout with the one built by InputFilters
		// from the arguments 12 and false.
		keyPassEdit.setFilters(InputFilters.createNonChineseFilter(12,
				false));
		confirmButton = (Button) findViewById(R.id.so_device_authenticate_keypass_confirm);
		confirmButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.so_device_authenticate_keypass_cancel);
		cancelButton.setOnClickListener(clickListener);
	}

	/**
	 * The password is sent exactly as given, without trimming; the loading indicator shown here is
	 * hidden again in onResponse.
	 */
	void submitPassword(String keyPass) {
		showLoading();

		F1000106 proxy = new F1000106();
		proxy.password = keyPass;
		// send
		SessionInfo.getInstance().sendTelegram(this, proxy);
	}

	@Override
	public void onResponse(IData iData) {
		hideLoading();

		// A null reply is dropped after the indicator is hidden, so the screen stays usable but
		// nothing further happens.
		if (iData == null) {
			return;
		}

		Message msg = handler.obtainMessage(2222222, iData);
		handler.sendMessage(msg);
	}

	/**
	 * In service flows the back key refreshes the current tab and returns true, so the base class
	 * never sees it. In first-login flows, and for any other key, handling falls through to the
	 * default.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (action) {
		case Service:
		case ServiceActive:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
			    TabNavigator.refreshCurrentTab();
				return true;
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	private View.OnClickListener clickListener = new DeviceBundleServicesClickListener(this);

	// ~ handler -----------------------------------------------------------------------------------------

	private Handler handler = new DeviceBundleServicesHandler(this);

	@Override
	protected void onResume() {
		super.onResume();

		// Set on every resume rather than only on creation, so the Devicebundle type is applied
		// again whenever this screen returns to the foreground.
		SslotpState.getInstance().setTransactionType(TransactionType.Devicebundle);
	}
}
