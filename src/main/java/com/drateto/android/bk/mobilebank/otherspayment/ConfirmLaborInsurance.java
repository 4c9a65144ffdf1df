/*
 * Confirmation screen for a labor insurance payment. The laborFeeData list supplies the account,
 * three bar code lines and the amount, and the confirm, cancel and nav buttons get their
 * listeners. An OTP timer starts on entry when AppConfig.getUpdateCheck() is true.
 * openResultActivity cancels that timer under the same flag before moving to the result screen.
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

public class ConfirmLaborInsurance extends PhoneNavScreen {
	/**
	 * The bundle is attached only when resultRows and hostCodeMsg are both non-null; otherwise the
	 * result screen gets no extras and resultCode is dropped.
	 */
	void openResultActivity(Class clazz, ArrayList resultRows,
			String hostCodeMsg, String resultCode) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if ((resultRows != null) && (hostCodeMsg != null)) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("resultLaborFeeTransfer",
					resultRows);
			bundle.putString("trnsRsltCode", resultCode);
			bundle.putString("resultLaborTransferMessage",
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
		this.setContentView(R.layout.confirm_labor_insurance_payments);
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

		// Entries 0 to 4 are read below, so the list must hold at least five strings.
		ArrayList feeData = this.getIntent().getExtras()
				.getStringArrayList("laborFeeData");

		TextView accountView = ((TextView) this.findViewById(R.id.confirmLaborInsuranceAccount));
		TextView barCodeOneView = ((TextView) this.findViewById(R.id.confirmLaborInsurancebarCodeOne));
		TextView barCodeTwoView = ((TextView) this.findViewById(R.id.confirmLaborInsurancebarCodeTwo));
		TextView barCodeThirdView = ((TextView) this.findViewById(R.id.confirmLaborInsurancebarCodeThird));
		TextView amountView = ((TextView) this.findViewById(R.id.confirmLaborInsurancebarHaveToPay));

		// Concatenating with "" makes any null value show as the text null rather than an empty
		// field.
		accountView.setText("" + AmountFormatter.formatDateOrEmpty((String) feeData
				.get(0)));
		barCodeOneView.setText("" + (String) feeData.get(1));
		barCodeTwoView.setText("" + (String) feeData.get(2));
		barCodeThirdView.setText("" + (String) feeData.get(3));
		// The amount at index 4 is formatted without cents and joined to the 元 suffix.
		amountView.setText(AmountFormatter.formatAmountNoCents((String) feeData
				.get(4))
				+ "元");

		Button confirmButton = ((Button) this.findViewById(R.id.confirmButton));
		Button cancelButton = ((Button) this.findViewById(R.id.cancelButton));
		Button navLeftButton = ((Button) this
				.findViewById(R.id.phone_tab_navbar_left_button));

		// Attached to the nav left button that was set to GONE above, so it has no effect while
		// that button stays hidden.
		navLeftButton.setOnClickListener(new LaborInsuranceCancelListener2(this));
		confirmButton.setOnClickListener(new LaborInsurancePaySubmitListener(this,
				confirmButton));
		cancelButton.setOnClickListener(new LaborInsuranceNextListener(this));

		// Paired with cancelOtpTimer in openResultActivity, both guarded by the same flag.
		if (AppConfig.getUpdateCheck()) {
			this.startOtpTimer();
		}
	}
}
