/*
 * Confirmation screen for an electricity fee payment. It fills five fields from the
 * electricityFeeData string list and wires the confirm, cancel and nav buttons to their listeners.
 * When AppConfig.getUpdateCheck() is true it starts the OTP timer on entry. openResultActivity
 * leaves for a result screen and cancels that timer under the same flag, so start and cancel stay
 * paired.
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

public class ConfirmElectricityFeePayments extends PhoneNavScreen {
	/**
	 * Result data goes in only when both resultRows and hostCodeMsg are non-null; trnsRsltCode and
	 * resultTitle travel with them and may themselves be null. Otherwise the result screen starts
	 * with no extras.
	 */
	final void openResultActivity(Class clazz, ArrayList resultRows,
			String hostCodeMsg, String trnsRsltCode, String resultTitle) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		Bundle bundle = new Bundle();
		if ((resultRows != null) && (hostCodeMsg != null)) {
			bundle.putStringArrayList("electricityResultTransFer",
					resultRows);
			bundle.putString("electricityTransferhostCodeMsg",
					hostCodeMsg);
			bundle.putString("trnsRsltCode", trnsRsltCode);
			bundle.putString("resultTitle", resultTitle);
			intent.putExtras(bundle);
		}
		if (AppConfig.getUpdateCheck()) {
			this.cancelOtpTimer();
		}
		this.startActivity(intent);
		return;
	}

	@Override
	protected void setupViews() {
		this.setContentView(R.layout.electrityfee_transfer_confrim);
		this.activity = this;
		return;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳款確認");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "繳費/繳稅");
		NavBarHelper.setupNavBar(this);
		Button leftButton = ((Button) this
				.findViewById(R.id.phone_tab_navbar_left_button));
		// The left nav button is hidden here, although a cancel listener is attached to it further
		// down.
		leftButton.setVisibility(View.GONE);
		TextView accountView = ((TextView) this.findViewById(R.id.electrictyFeeFromAccount));
		TextView periodView = ((TextView) this.findViewById(R.id.electrictyDelegatePeriod));
		TextView offNumberView = ((TextView) this.findViewById(R.id.electrictyOffNumber));
		TextView amountView = ((TextView) this.findViewById(R.id.electrictyShowHaveToPay));
		TextView checkingNumberView = ((TextView) this.findViewById(R.id.electrictyShowCheckingNumber));
		Button confirmButton = ((Button) this.findViewById(R.id.confirmButton));
		Button cancelButton = ((Button) this.findViewById(R.id.cancelButton));
		// The list needs at least five entries: 0 account, run through formatDateOrEmpty; 1
		// period; 2 off number; 3 checking number; 4 amount.
		ArrayList feeData = this.getIntent().getExtras()
				.getStringArrayList("electricityFeeData");
		accountView.setText(AmountFormatter.formatDateOrEmpty((String) feeData
				.get(0)));
		periodView.setText((CharSequence) feeData.get(1));
		offNumberView.setText((CharSequence) feeData.get(2));
		checkingNumberView.setText((CharSequence) feeData.get(3));
		// String.valueOf turns a null formatter result into the text null instead of throwing; the
		// 元 suffix is appended after it.
		amountView.setText(new StringBuilder(String.valueOf(
				AmountFormatter.formatAmountNoCents((String) feeData.get(4))))
				.append("元").toString());
		Button navLeftButton = ((Button) this
				.findViewById(R.id.phone_tab_navbar_left_button));
		navLeftButton.setOnClickListener(new ElectricityFeeCancelListener(this));
		// The submit listener is handed the confirm button itself as well as the screen.
		confirmButton.setOnClickListener(new ElectricityFeePaySubmitListener(
				this, confirmButton));
		cancelButton.setOnClickListener(new ElectricityFeeNextListener(this));
		if (AppConfig.getUpdateCheck()) {
			this.startOtpTimer();
		}

		return;
	}
}
