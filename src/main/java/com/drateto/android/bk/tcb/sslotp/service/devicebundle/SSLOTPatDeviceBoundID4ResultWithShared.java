/*
 * Final screen of the query flow, opened by QueryHandler with the action as an extra. setupViews
 * sets a title that depends on the action and hides the nav bar's left button. It then fills a
 * note with a year, month and day, taken from the session's server time when possible and from the
 * device clock otherwise. Its single confirm button is handled by
 * DeviceBoundID4ResultClickListener.
 */
package com.drateto.android.bk.tcb.sslotp.service.devicebundle;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.DeviceBoundType;

import java.util.Calendar;

public class SSLOTPatDeviceBoundID4ResultWithShared extends SslOtpBaseActivity2 {

	// ~ life cycle ----------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// ~ life cycle ----------------------------------------------------------------------------------------

	// ~ widget ------------------------------------------------------------------------------

	private TextView noteText = null;
	private Button confirmButton = null;
	// ~ widget ------------------------------------------------------------------------------

	DeviceBoundType action = DeviceBoundType.Null;

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_device_authenticate_result);

		action = (DeviceBoundType) getIntent().getExtras().getSerializable("VC_DEVICE_AUTH_ACTION");

		// First-login actions get one fixed title and all others get the second. As on the query
		// screen, the title goes into the intent before setupNavBar is called.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, (action == DeviceBoundType.First || action == DeviceBoundType.FirstActive) ? "裝置認證啟用完成" : "完成裝置認證");
		NavBarHelper.setupNavBar(this);
		
		Button leftButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
		leftButton.setVisibility(View.INVISIBLE);
		
		noteText = (TextView) findViewById(R.id.so_device_authenticate_result_note);
		String year = "";
		String month = "";
		String date = "";
		try {
			// The server value is split at the first space to get the date part. That part is
			// split on slashes into year, month and day, in that order, and the pieces are used as
			// they are, with no padding.
			String serverDate = SessionInfo.getInstance().getDateTime().split(" ")[0];
			year = serverDate.split("/")[0];
			month = serverDate.split("/")[1];
			date = serverDate.split("/")[2];
		} catch (Exception e) {
			// fall back to the device date when the server date is unavailable
			Calendar cal = Calendar.getInstance();
			// Any failure lands here, such as a null value or a date with fewer than three
			// slash-separated parts. Calendar.MONTH counts from zero, so a value of 2 becomes 3
			// and is padded to "03"; the day is padded the same way.
			year = cal.get(Calendar.YEAR) + "";
			month = String.format("%02d", cal.get(Calendar.MONTH) + 1);
			date = String.format("%02d", cal.get(Calendar.DATE));
		}
		// The resource string must accept three string arguments in year, month, day order.
		String message = String.format(
				getResources().getString(
						R.string.so_device_authenticate_result_note),
				(year), (month), (date));
		noteText.setText(message);

		confirmButton = (Button) findViewById(R.id.so_device_authenticate_result_confirm_button);
		confirmButton.setOnClickListener(clickListener);
	}

	private View.OnClickListener clickListener = new DeviceBoundID4ResultClickListener(this);

}
