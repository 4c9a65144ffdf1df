/*
 * Confirmation screen for a health insurance payment. Five values from healthInsuranceData fill
 * the account, three bar code lines and the amount, and the confirm, cancel and nav buttons get
 * their listeners. When AppConfig.getUpdateCheck() is true an OTP timer starts on entry.
 * openResultActivity cancels it under the same flag before starting the result screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

public class ConfirmHealthInsurance extends PhoneNavScreen {
	/**
	 * Without both healthFee and hostCodeMsg no bundle is made and the result screen opens with no
	 * extras; resultCode is sent only together with them.
	 */
	void openResultActivity(Class clazz, ArrayList healthFee,
			String hostCodeMsg, String resultCode) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);

		if ((healthFee != null) && (hostCodeMsg != null)) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("healthFeeTransfer", healthFee);
			bundle.putString("trnsRsltCode", resultCode);
			bundle.putString("healthFeeTransferMessage",
					hostCodeMsg);

			intent.putExtras(bundle);
		}
		if (AppConfig.getUpdateCheck()) {
			this.cancelOtpTimer();
		}
		this.startActivity(intent);
	}

	@Override
	protected void setupViews() {
		this.setContentView(R.layout.confirm_health_insurance_payments);
		this.activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳款確認");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "回行動網銀");
		NavBarHelper.setupNavBar(this);

		Button leftButton = ((Button) this
				.findViewById(R.id.phone_tab_navbar_left_button));
		leftButton.setVisibility(View.GONE);

		// Indexes 0 to 4 are read below, so the list must hold at least five strings or get
		// throws.
		ArrayList insuranceData = this.getIntent().getExtras()
				.getStringArrayList("healthInsuranceData");

		TextView accountView = ((TextView) this.findViewById(R.id.confirmHealthInsuranceAccount));
		TextView barCodeOneView = ((TextView) this.findViewById(R.id.confirmHealthInsurancebarCodeOne));
		TextView barCodeTwoView = ((TextView) this.findViewById(R.id.confirmHealthInsurancebarCodeTwo));
		TextView barCodeThirdView = ((TextView) this.findViewById(R.id.confirmHealthInsurancebarCodeThird));
		TextView amountView = ((TextView) this.findViewById(R.id.confirmHealthInsurancebarHaveToPay));

		accountView.setText(AmountFormatter.formatDateOrEmpty((String) insuranceData
				.get(0)));
		barCodeOneView.setText((CharSequence) insuranceData.get(1));
		barCodeTwoView.setText((CharSequence) insuranceData.get(2));
		barCodeThirdView.setText((CharSequence) insuranceData.get(3));
		// The amount at index 4 is formatted without cents and suffixed with 元; a null formatter
		// result shows as the text null because of String.valueOf.
		amountView.setText(new StringBuilder(String.valueOf(
				AmountFormatter.formatAmountNoCents((String) insuranceData.get(4))))
				.append("元").toString());

		Button confirmButton = ((Button) this.findViewById(R.id.confirmButton));
		Button cancelButton = ((Button) this.findViewById(R.id.cancelButton));
		Button navLeftButton = ((Button) this
				.findViewById(R.id.phone_tab_navbar_left_button));

		// This listener sits on the nav left button hidden above, so it cannot be tapped unless
		// the button is made visible again.
		navLeftButton.setOnClickListener(new HealthInsuranceCancelListener(this));
		confirmButton.setOnClickListener(new HealthInsurancePaySubmitListener(this,
				confirmButton));
		cancelButton.setOnClickListener(new HealthInsuranceNextListener(this));

		if (AppConfig.getUpdateCheck()) {
			this.startOtpTimer();
		}
	}
}
