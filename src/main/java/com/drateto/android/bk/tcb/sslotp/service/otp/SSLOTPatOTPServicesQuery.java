/*
 * Form for entering the phone and email used to apply for or change OTP. setupViews reads the Add
 * or Modify action from the intent, binds the edit fields from the matching container of the
 * layout, wires both buttons to QueryClickListener and then calls applyActionLayout. That method
 * shows one container and, for Modify, displays the current values from SslotpState.
 * showConfirmDialog shows message 120 with a dismiss listener.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.depositsearch.MobileBank;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.dialog.SslOtpBaseActivity2;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

/**
 * OTP服務-調查表
 *
 */
public class SSLOTPatOTPServicesQuery extends SslOtpBaseActivity2 {

	private LinearLayout addContainer = null;
	private LinearLayout modifyContainer = null;

	private TextView phoneTitle = null;
	private TextView emailTitle = null;

	/**
	 * Bound to the Add or Modify widgets depending on action, and null when action is Null.
	 */
	EditText phoneEdit = null;
	EditText emailEdit = null;

	private TextView phoneText = null;
	private TextView emailText = null;

	private Button confirmButton = null;
	private Button cancelButton = null;

	/**
	 * Read from the intent extra in setupViews.
	 */
	StarterHolder.AddModifyType action = StarterHolder.AddModifyType.Null;

	private View.OnClickListener clickListener = new QueryClickListener(this);

	/**
	 * Must run after setupViews has bound the widgets for the same action, since each branch uses
	 * only the fields that branch bound.
	 */
	private void applyActionLayout() {

		switch (action) {
			case Add:
				this.addContainer.setVisibility(View.VISIBLE);
				this.modifyContainer.setVisibility(View.GONE);

				break;
			case Modify:
				this.addContainer.setVisibility(View.GONE);
				this.modifyContainer.setVisibility(View.VISIBLE);
				// The current phone and email come from the OTP info stored in SslotpState.
				this.phoneText.setText(SslotpState.getInstance().getOtpInfo().PhoneNo);
				this.emailText.setText(SslotpState.getInstance().getOtpInfo().Email);
				// Without a valid certificate, the fields are greyed out and read-only.
				// Confirm is switched to the finish listener and Cancel is hidden, so the screen
				// becomes view-only.
				if (!MobileBank.hasValidCertificate()) {
					this.phoneTitle.setTextColor(getResources().getColor(R.color.bktcb_Gray));
					this.emailTitle.setTextColor(getResources().getColor(R.color.bktcb_Gray));

					this.phoneEdit.setEnabled(false);
					this.emailEdit.setEnabled(false);
					this.phoneEdit.setHint("");
					this.emailEdit.setHint("");
					this.phoneEdit.setBackgroundResource(R.drawable.bktcb_edittext_disabled_bg);
					this.emailEdit.setBackgroundResource(R.drawable.bktcb_edittext_disabled_bg);
					this.confirmButton.setOnClickListener(new QueryFinishListener(this));
					this.cancelButton.setVisibility(View.GONE);
				}
				break;
			case Null:
			default:

				break;
		}

		// Both inputs start empty on every setup, for Add and Modify alike.
		this.phoneEdit.setText("");
		this.emailEdit.setText("");
	}

	/**
	 * The title uses message code 0 and the body code 120; the dialog has only a dismiss listener.
	 */
	final void showConfirmDialog() {

		DialogHelper.showConfirmDialog(this, TransactionMessages.getMessageByCode(this, 0),
				TransactionMessages.getMessageByCode(this, 120),
				new QueryAlertDismissListener(this));
	}

	@Override
	protected void setupViews() {

		this.setContentView(R.layout.so_otp_services_query);

		// ServiceItemClickListener puts this extra from the list screen's action, and it opens
		// this screen only for Modify.
		action = (StarterHolder.AddModifyType) getIntent().getSerializableExtra("VC_OTP_SERVICE_ACTION");

		// Any action other than Add, including Null, gets the change title.
		getIntent().putExtra(NavBarKeys.CENTER_TEXT,
				(action == StarterHolder.AddModifyType.Add) ? "OTP申請資訊" : "OTP變更資訊");
		NavBarHelper.setupNavBar(this);

		((Button) this.findViewById(R.id.phone_tab_navbar_left_button)).setVisibility(View.INVISIBLE);

		this.addContainer = (LinearLayout) this.findViewById(R.id.so_otp_service_query_add_container);
		this.modifyContainer = (LinearLayout) this.findViewById(R.id.so_otp_service_query_mdy_container);

		// Add and Modify use separate EditText ids; the title and text views exist only for
		// Modify, so under Add they stay null.
		switch (action) {
			case Add:
				this.phoneEdit = (EditText) this.findViewById(R.id.so_otp_service_query_phone_add_edt);
				this.emailEdit = (EditText) this.findViewById(R.id.so_otp_service_query_email_add_edt);

				break;
			case Modify:
				this.phoneText = (TextView) this.findViewById(R.id.so_otp_service_query_phone_mdy_txt);
				this.emailText = (TextView) this.findViewById(R.id.so_otp_service_query_email_mdy_txt);
				this.phoneTitle = (TextView) this.findViewById(R.id.so_otp_service_query_phone_mdy_title);
				this.emailTitle = (TextView) this.findViewById(R.id.so_otp_service_query_email_mdy_title);
				this.phoneEdit = (EditText) this.findViewById(R.id.so_otp_service_query_phone_mdy_edt);
				this.emailEdit = (EditText) this.findViewById(R.id.so_otp_service_query_email_mdy_edt);

				break;
			case Null:
			default:

				break;
		}

		// The buttons are bound before applyActionLayout, which may swap Confirm's listener and
		// hide Cancel.
		this.confirmButton = (Button) this.findViewById(R.id.so_otp_service_query_confirm);
		this.confirmButton.setOnClickListener(clickListener);

		this.cancelButton = (Button) this.findViewById(R.id.so_otp_service_query_cancel);
		this.cancelButton.setOnClickListener(clickListener);

		this.applyActionLayout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
}
