/*
 * Result screen shown when the OTP apply or change is done. setupViews reads action, phone and
 * email from the intent, builds a completion message dated from SessionInfo or the device clock,
 * and wires the OK button to ResultClickListener. For Add it also asks about device binding, with
 * the dialog chosen by the bind status in SslotpState. Two helpers run the OK click and then open
 * a device-binding screen.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBoundID4QueryWithShared;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBundleServices;

import java.util.Calendar;

/**
 * OTP服務-結果
 *
 */
public class SSLOTPatOTPServicesResult extends SslOtpBaseActivity2 {

	private TextView resultText = null;
	private Button okButton = null;

	StarterHolder.AddModifyType action = StarterHolder.AddModifyType.Null;
	String phone = "";
	String email = "";

	/**
	 * Set to true in both open methods just before OK is clicked from code.
	 */
	boolean returnToDevice = false;

	private View.OnClickListener okClickListener = new ResultClickListener(this);

	private void showBindingDialog() {

		String title = TransactionMessages.getMessageByCode(this, 0);
		String message;

		// Status "2" shows message 577; "1" or "3" show message 1181; any other status, including
		// null, shows no dialog.
		if ("2".equals(SslotpState.getInstance().getDeviceBindStatus())) {
			message = TransactionMessages.getMessageByCode(this, 577);

			DialogHelper.showConfirmCancelDialog(this, title, message, 
					new ResultResetDismissListener(this), new ResultDismissListener(this));

		} else if ("1".equals(SslotpState.getInstance().getDeviceBindStatus())
				|| "3".equals(SslotpState.getInstance().getDeviceBindStatus())) {
			message = TransactionMessages.getMessageByCode(this, 1181);

			DialogHelper.showConfirmCancelDialog(this, title, message,
					new ResultRetryDismissListener(this), new ResultAlertDismissListener(this));
		}
	}

	/**
	 * OK is clicked first with returnToDevice set, then the query screen starts with the Service
	 * bound type.
	 */
	final void openDeviceBindingQuery() {

		this.returnToDevice = true;
		this.okButton.performClick();

		Intent intent = new Intent();
		intent.setClass(this, SSLOTPatDeviceBoundID4QueryWithShared.class);
		intent.putExtra("VC_DEVICE_AUTH_ACTION", StarterHolder.DeviceBoundType.Service);

		this.startActivity(intent);
	}

	/**
	 * Same order as openDeviceBindingQuery, but it opens the device bundle services screen.
	 */
	final void openDeviceBundleServices() {

		this.returnToDevice = true;
		this.okButton.performClick();

		Intent intent = new Intent();
		intent.setClass(this, SSLOTPatDeviceBundleServices.class);
		intent.putExtra("VC_DEVICE_AUTH_ACTION", StarterHolder.DeviceBoundType.Service);

		this.startActivity(intent);
	}

	@Override
	protected void setupViews() {

		this.setContentView(R.layout.so_otp_services_result);

		// A missing action extra leaves action null; the ternaries below then treat it like
		// Modify.
		action = (StarterHolder.AddModifyType) getIntent().getSerializableExtra("VC_OTP_SERVICE_ACTION");
		phone = getIntent().getStringExtra("VC_OTP_SERVICE_PHONE");
		email = getIntent().getStringExtra("VC_OTP_SERVICE_EMAIL");

		getIntent().putExtra(NavBarKeys.CENTER_TEXT,
				(action == StarterHolder.AddModifyType.Add) ? "完成申請程序" : "完成變更程序");
		NavBarHelper.setupNavBar(this);

		((Button) this.findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.INVISIBLE);

		this.resultText = (TextView) this.findViewById(R.id.so_otp_service_result_txt);

		String year = "";
		String month = "";
		String day = "";

		// For a value shaped like yyyy/MM/dd HH:mm:ss, the part before the first space splits on
		// slashes into year, month and day.
		try {

			String date = SessionInfo.getInstance().getDateTime().split(" ")[0];

			year = date.split("/")[0];
			month = date.split("/")[1];
			day = date.split("/")[2];
		} catch (Exception ex) {
			Calendar calendar = Calendar.getInstance();
			year = "" + calendar.get(Calendar.YEAR);
			// Calendar months are zero-based, hence the +1; month and day are zero-padded to two
			// digits, so month index 2 becomes "03".
			month = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
			day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));
		}

		String message = (action == StarterHolder.AddModifyType.Add) ?
				this.getResources().getString(R.string.so_otp_service_result_msg_add) :
				this.getResources().getString(R.string.so_otp_service_result_msg_modify);
		// The chosen string resource takes year, month and day as its three format arguments, in
		// that order.
		this.resultText.setText(String.format(message, year, month, day));

		this.okButton = (Button) this.findViewById(R.id.so_otp_service_result_ok);
		this.okButton.setOnClickListener(okClickListener);

		// Only a new application asks about device binding; a change does not.
		if (action == StarterHolder.AddModifyType.Add) {
			showBindingDialog();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
}
