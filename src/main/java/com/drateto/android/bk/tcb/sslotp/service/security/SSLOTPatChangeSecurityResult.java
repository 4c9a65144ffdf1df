/*
 * Final step of the security-type change. It reads the SecurityType that ConfirmHandler put in the
 * intent and shows the so_security_result string filled with today's date and the type's value.
 * The left navigation button is hidden, so the done button is the exit shown on screen.
 * ResultClickListener then saves the type into SslotpState and finishes the screen.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

import java.util.Calendar;

public class SSLOTPatChangeSecurityResult extends SslOtpBaseActivity2 {
	private TextView resultText = null;
	private Button doneButton = null;
	/**
	 * This field is package-visible so ResultClickListener can store it in SslotpState. It holds
	 * Null until setupViews reads the extra.
	 */
	SecurityType resultType = SecurityType.Null;

	private View.OnClickListener clickListener =
			new ResultClickListener(this);

	private void showResult() {
		if (resultType == SecurityType.Null) {
			showMessageById(1111111);
		} else {
			// The date comes from the device's current local calendar.
			Calendar calendar = Calendar.getInstance();
			String year = "" + calendar.get(Calendar.YEAR);
			// Calendar.MONTH counts from zero, so one is added: January gives 0 + 1 = 1.
			String month = "" + (calendar.get(Calendar.MONTH) + 1);
			String day = "" + calendar.get(Calendar.DAY_OF_MONTH);
			// The resource string is filled with year, month, day and type value, in that order.
			String result = String
					.format(getResources().getString(
							R.string.so_security_result), year, month, day,
							resultType.getValue());
			resultText.setText(result);
		}
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_change_security_result);

		// initialize navigation bar
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
		NavBarHelper.setupNavBar(this);
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		// hide left button
		leftButton.setVisibility(View.INVISIBLE);

		resultType = (SecurityType) getIntent().getExtras().getSerializable(
				"VC_CHANGE_SECURITY_NEW");

		resultText = (TextView) findViewById(R.id.so_change_security_result_note);
		doneButton = (Button) findViewById(R.id.so_change_security_result_btn);
		doneButton.setOnClickListener(clickListener);

		// refresh the display
		showResult();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
