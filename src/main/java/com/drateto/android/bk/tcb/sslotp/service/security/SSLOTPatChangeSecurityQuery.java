/*
 * First step of the security-type change: it fills a SecurityUserControl from the shared
 * SslotpState and lets the user pick a new type. loadSecurityType turns the auth codes held in the
 * state into one combined type. It passes that type to the control together with the current
 * type's value and the QueryHandler. QueryClickListener checks the pick and opens the confirm
 * screen, while QueryHandler copies choices posted through the handler into the control's
 * selection. Back-key presses are consumed without leaving.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityUserControl;

public class SSLOTPatChangeSecurityQuery extends SslOtpBaseActivity2 {
	/**
	 * This field is package-visible because QueryClickListener and QueryHandler read and change
	 * its selection directly.
	 */
	SecurityUserControl userControl = null;
	private SecurityType selectedType = SecurityType.Null;
	private Button okButton = null;
	private Button cancelButton = null;

	private View.OnClickListener clickListener = new QueryClickListener(this);
	private Handler handler = new QueryHandler(this);

	private void loadSecurityType() {
		selectedType = SecurityType.Null;

		// Each flag tests whether the auth types held in SslotpState contain that single type's
		// code.
		boolean hasSSL = SslotpState.getInstance().getAuthTypes()
				.contains(SecurityType.SSL.getCode());
		boolean hasCA = SslotpState.getInstance().getAuthTypes()
				.contains(SecurityType.CA.getCode());
		boolean hasOTP = SslotpState.getInstance().getAuthTypes()
				.contains(SecurityType.OTP.getCode());
		// The checks run from three codes down to one, so the widest match wins. For example,
		// holding only the SSL and OTP codes gives SSL_OTP, and holding none leaves Null.
		if (hasSSL && hasCA & hasOTP) {
			selectedType = SecurityType.SSL_CA_OTP;
		} else if (hasSSL && hasCA) {
			selectedType = SecurityType.SSL_CA;
		} else if (hasSSL && hasOTP) {
			selectedType = SecurityType.SSL_OTP;
		} else if (hasCA && hasOTP) {
			selectedType = SecurityType.CA_OTP;
		} else if (hasSSL) {
			selectedType = SecurityType.SSL;
		} else if (hasCA) {
			selectedType = SecurityType.CA;
		} else if (hasOTP) {
			selectedType = SecurityType.OTP;
		}

		// The handler given here is the QueryHandler that applies selections sent with what code
		// 9999.
		userControl.setup(selectedType,
				SslotpState.getInstance().getSecurityType().getValue(), handler);
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_change_security_query);

		// initialize navigation bar
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "變更轉帳機制");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "其他服務");
		NavBarHelper.setupNavBar(this);

		userControl = (SecurityUserControl) findViewById(R.id.uc_security_control);
		okButton = (Button) findViewById(R.id.so_change_security_query_ok);
		okButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.so_change_security_query_cancel);
		cancelButton.setOnClickListener(clickListener);

		// The current type's value is set as the selection before loadSecurityType calls setup on
		// the control.
		userControl.setSelectedResult(
				SslotpState.getInstance().getSecurityType().getValue());
		loadSecurityType();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is not passed to super, so the default handling that would close the screen never
		// starts.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
