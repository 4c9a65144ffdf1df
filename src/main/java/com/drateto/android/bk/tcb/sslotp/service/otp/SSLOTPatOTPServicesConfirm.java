/*
 * Passkey screen of the OTP apply or change flow. setupViews reads the action, phone and email
 * from the intent extras, shows phone and email, and wires both buttons to ConfirmClickListener.
 * Once the passkey is accepted, submitRequest sends an F1000108 telegram carrying these values;
 * onResponse takes the reply and posts it to ConfirmHandler through this activity's handler.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F1000108;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes;
import com.drateto.android.bk.tcb.ui.InputFilters;

/**
 * OTP服務-確認
 *
 */
public class SSLOTPatOTPServicesConfirm extends SslOtpBaseActivity2 implements ResponseListener {

	private TextView phoneText = null;
	private TextView emailText = null;
	/**
	 * Read by ConfirmClickListener when Confirm is pressed.
	 */
	EditText passkeyEdit = null;
	private Button confirmButton = null;
	private Button cancelButton = null;

	StarterHolder.AddModifyType action = StarterHolder.AddModifyType.Null;
	String phone = "";
	String email = "";

	private View.OnClickListener clickListener = new ConfirmClickListener(this);
	private Handler handler = new ConfirmHandler(this);

	/**
	 * Reached from BindingCheckHandler for a logged-in session, or from SubmitResultHandler after
	 * the certificate flow.
	 */
	final void submitRequest() {

		showLoading();
		F1000108 f1000108 = new F1000108();

		// Add maps to "1"; Modify and Null both map to "2".
		f1000108.action = (this.action == StarterHolder.AddModifyType.Add) ? "1" : "2";
		f1000108.phone = this.phone;
		f1000108.email = this.email;

		// The security type is set to the CA code before the telegram goes out.
		SslotpState.getInstance().setSecurityType(SecurityTypes.SecurityType.CA.getCode());
		SessionInfo.getInstance().sendTelegram(this, f1000108);
	}

	@Override
	public void onResponse(IData response) {

		hideLoading();

		// A null response only hides the loading indicator; nothing is posted.
		if (response != null) {
			// The reply travels as the message object, with what set to 2222222.
			this.handler.sendMessage(this.handler.obtainMessage(2222222, response));
		}
	}

	@Override
	protected void setupViews() {

		this.setContentView(R.layout.so_otp_services_confirm);

		// Missing extras leave action, phone or email null, and those values then flow into the
		// telegram.
		action = (StarterHolder.AddModifyType) getIntent().getSerializableExtra("VC_OTP_SERVICE_ACTION");
		phone = getIntent().getStringExtra("VC_OTP_SERVICE_PHONE");
		email = getIntent().getStringExtra("VC_OTP_SERVICE_EMAIL");

		getIntent().putExtra(NavBarKeys.CENTER_TEXT, "憑證保護密碼");
		NavBarHelper.setupNavBar(this);

		((Button) this.findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.INVISIBLE);

		this.phoneText = (TextView) this.findViewById(R.id.so_otp_service_confirm_phone_txt);
		this.phoneText.setText(this.phone);

		this.emailText = (TextView) this.findViewById(R.id.so_otp_service_confirm_email_txt);
		this.emailText.setText(this.email);

		this.passkeyEdit = (EditText) this.findViewById(R.id.so_otp_service_confirm_passkey_edt);
		InputFilter[] filters = InputFilters.createNonChineseFilter(12, false);
		this.passkeyEdit.setFilters(filters);

		this.confirmButton = (Button) this.findViewById(R.id.so_otp_service_confirm_confirm);
		this.confirmButton.setOnClickListener(clickListener);

		this.cancelButton = (Button) this.findViewById(R.id.so_otp_service_confirm_cancel);
		this.cancelButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
}
