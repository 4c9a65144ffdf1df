/*
 * Confirmation screen that shows an authorization key passed in the launching intent and offers
 * confirm and cancel buttons. setupViews reads the action and the key, sets a fixed title, hides
 * the nav bar's left button and shows the key. Both buttons share one
 * DeviceBundleAuthKeyClickListener, which is created together with the activity.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.DeviceBoundType;

public class SSLOTPatDeviceBundle4AuthKeyPass extends SslOtpBaseActivity2 {

	/**
	 * Replaced in setupViews by the intent's key extra, which is null when that extra is absent.
	 */
	String authKey = "";

	// ~ widget ------------------------------------------------------------------------------

	private TextView keyText = null;
	private Button confirmButton = null;
	private Button cancelButton = null;

	DeviceBoundType action = DeviceBoundType.Null;

	// ~ life cycle ----------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// ~ life cycle ----------------------------------------------------------------------------------------

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_device_authenticate_keypass_confirm);

		// The intent must carry extras, since getExtras() returns null otherwise. Unlike the other
		// screens, the action changes neither the title nor the buttons here.
		action = (DeviceBoundType) getIntent().getExtras().getSerializable("VC_DEVICE_AUTH_ACTION");
		authKey = getIntent().getExtras().getString("VC_DEVICE_AUTH_KEY");

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "裝置認證授權");
		NavBarHelper.setupNavBar(this);
		
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		leftButton.setVisibility(View.INVISIBLE);
		
		keyText = (TextView) findViewById(R.id.so_device_bundle_confirm_key_txt);
		keyText.setText(authKey);

		confirmButton = (Button) findViewById(R.id.so_device_bundle_confirm_key_confirm);
		// Confirm and cancel share the same listener instance, so it is the listener that must
		// tell the two views apart.
		confirmButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.so_device_bundle_confirm_key_cancel);
		cancelButton.setOnClickListener(clickListener);
	}

	// ~ widget REAL ----------------------------------------------------------------------------------------

	private View.OnClickListener clickListener = new DeviceBundleAuthKeyClickListener(this);
}
