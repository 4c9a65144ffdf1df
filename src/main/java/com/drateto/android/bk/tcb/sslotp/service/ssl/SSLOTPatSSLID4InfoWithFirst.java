/*
 * Shows the notice page that leads into a first-time SSL password change. setupViews inflates the
 * layout, sets the nav bar title, hides the left nav button and attaches one shared
 * InfoWithFirstClickListener to both buttons.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;

public class SSLOTPatSSLID4InfoWithFirst extends SslOtpBaseActivity2 {
	private Button confirmButton;
	private Button cancelButton;
	private View.OnClickListener clickListener;

	public SSLOTPatSSLID4InfoWithFirst() {
		super();
		confirmButton = null;
		cancelButton = null;
		// The listener is built before any view exists; it only uses the page once a button is
		// clicked.
		clickListener = new InfoWithFirstClickListener(this);
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_ssl_change_keypass_info);

		Intent intent = getIntent();
		// The title text goes onto this activity's own intent before NavBarHelper.setupNavBar
		// receives the activity.
		intent.putExtra(
				com.drateto.android.bk.tcb.TcbIntents.NavBarKeys.CENTER_TEXT,
				"SSL轉帳密碼變更通知");
		NavBarHelper.setupNavBar(this);

		Button leftBarButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		// INVISIBLE rather than GONE, so the nav bar keeps the button's space.
		leftBarButton.setVisibility(View.INVISIBLE);

		confirmButton = (Button) findViewById(R.id.so_ssl_change_pasword_info_confirm_button);
		confirmButton.setOnClickListener(clickListener);
		cancelButton = (Button) findViewById(R.id.so_ssl_change_pasword_info_cancel_button);
		cancelButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInInstanceState) {
		super.onCreate(savedInInstanceState);
	}

}
