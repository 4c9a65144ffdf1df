/*
 * Shows the outcome of the password change with today's date and one confirm button handled by
 * ResultClickListener. serviceAction comes from the VC_SSL_SERVICE_ACTION extra set by
 * QueryResultHandler, and ResultClickListener reads it to choose how to leave.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.FirstServiceType;

import java.util.Calendar;

public class SSLOTPatSSLID4ResultWithShared extends SslOtpBaseActivity2 {
	private TextView noteText;
	private Button confirmButton;
	/**
	 * Package-private so ResultClickListener can read it; Null until setupViews runs.
	 */
	FirstServiceType serviceAction;
	private View.OnClickListener clickListener;

	public SSLOTPatSSLID4ResultWithShared() {
		super();
		noteText = null;
		confirmButton = null;
		serviceAction = FirstServiceType.Null;
		clickListener = new ResultClickListener(this);
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_ssl_change_keypass_result);

		Bundle extra = getIntent().getExtras();
		serviceAction = (FirstServiceType) extra
				.getSerializable("VC_SSL_SERVICE_ACTION");

		Intent intent = getIntent();
		intent.putExtra(
				com.drateto.android.bk.tcb.TcbIntents.NavBarKeys.CENTER_TEXT,
				"交易結果");
		NavBarHelper.setupNavBar(this);

		Button leftBarButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		// Hidden in both modes.
		leftBarButton.setVisibility(View.INVISIBLE);

		noteText = (TextView) findViewById(R.id.so_ssl_change_pasword_result_note);
		// Date parts come from Calendar.getInstance, so the device's default time zone and locale
		// apply.
		Calendar now = Calendar.getInstance();
		String year = (new StringBuilder()).append(now.get(Calendar.YEAR))
				.toString();
		// Fields 2 and 5 are Calendar.MONTH and Calendar.DAY_OF_MONTH. MONTH starts at 0, so March
		// reads 2 and the +1 gives 3. Numbers are not zero-padded, so March shows as 3, not 03.
		String month = (new StringBuilder()).append(now.get(2) + 1).toString();
		String day = (new StringBuilder()).append(now.get(5)).toString();
		// Year, month and day fill the note resource's format specifiers in that order.
		noteText.setText(String.format(
				getResources().getString(R.string.so_ssl_change_pasword_result_note),
				new Object[] { year, month, day }));

		confirmButton = (Button) findViewById(R.id.so_ssl_change_pasword_result_confirm_button);
		confirmButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInInstanceState) {
		super.onCreate(savedInInstanceState);
	}
}
