/*
 * Confirmation screen for a national annuity payment. Five values from nationalAnnuityData fill
 * the account, three bar code lines and the amount. Only the confirm and cancel buttons get
 * listeners; the nav left button is hidden and left without one. When AppConfig.getUpdateCheck()
 * is true an OTP timer starts on entry, and openResultActivity cancels it before starting the
 * result screen.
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

public class ConfirmNationalAnnuity extends PhoneNavScreen {
	/**
	 * Result rows, code and message go in only when resultRows and hostCodeMsg are both non-null;
	 * otherwise the target starts with no extras.
	 */
	void openResultActivity(Class clazz, ArrayList resultRows,
			String hostCodeMsg, String resultCode) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if ((resultRows != null) && (hostCodeMsg != null)) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("resultAnnuityTransfer",
					resultRows);
			bundle.putString("trnsRsltCode", resultCode);

			bundle.putString("resultAnnuityMessage", hostCodeMsg);
			intent.putExtras(bundle);
		}

		if (AppConfig.getUpdateCheck()) {
			this.cancelOtpTimer();
		}
		this.startActivity(intent);
	}

	@Override
	protected void setupViews() {
		this.setContentView(R.layout.confirm_national_annuity_payments);
		this.activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳款確認");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
		NavBarHelper.setupNavBar(this);

		Button leftButton = ((Button) this
				.findViewById(R.id.phone_tab_navbar_left_button));
		leftButton.setVisibility(View.GONE);

		// Indexes 0 to 4 are read below, so the list must have at least five strings.
		ArrayList annuityData = this.getIntent().getExtras()
				.getStringArrayList("nationalAnnuityData");

		TextView accountView = ((TextView) this.findViewById(R.id.confirmAnnuityAccount));
		TextView barCodeOneView = ((TextView) this.findViewById(R.id.confirmAnnuitybarCodeOne));
		TextView barCodeTwoView = ((TextView) this.findViewById(R.id.confirmAnnuitybarCodeTwo));
		TextView barCodeThirdView = ((TextView) this.findViewById(R.id.confirmAnnuitybarCodeThird));
		TextView amountView = ((TextView) this.findViewById(R.id.confirmAnnuityHaveToPay));

		// The "" + prefix turns a null entry into the text null on screen.
		accountView.setText("" + AmountFormatter.formatDateOrEmpty((String) annuityData
				.get(0)));
		barCodeOneView.setText("" + (String) annuityData.get(1));
		barCodeTwoView.setText("" + (String) annuityData.get(2));
		barCodeThirdView.setText("" + (String) annuityData.get(3));
		// The amount at index 4 is formatted without cents and followed by 元.
		amountView.setText(AmountFormatter.formatAmountNoCents((String) annuityData
				.get(4))
				+ "元");

		Button confirmButton = ((Button) this.findViewById(R.id.confirmButton));
		Button cancelButton = ((Button) this.findViewById(R.id.cancelButton));

		confirmButton.setOnClickListener(new NationalAnnuityPaySubmitListener(
				this, confirmButton));
		cancelButton.setOnClickListener(new NationalAnnuityNextListener(this));

		// Started here and cancelled in openResultActivity under the same flag.
		if (AppConfig.getUpdateCheck()) {
			this.startOtpTimer();
		}
	}
}
