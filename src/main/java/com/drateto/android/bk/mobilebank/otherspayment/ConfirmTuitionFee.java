/*
 * Confirmation screen for a tuition payment. It shows three values from tuitionData and gives the
 * confirm and cancel buttons their listeners. When AppConfig.getUpdateCheck() is true an OTP timer
 * starts on entry. openResultActivity opens the result screen, carrying the result list, code and
 * message when both the list and message are present.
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

public class ConfirmTuitionFee extends PhoneNavScreen {
	void openResultActivity(Class clazz, ArrayList tuitionFee,
			String hostCodeMsg, String resultCode) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		// cancelOtpTimer runs only inside this branch, so when tuitionFee or hostCodeMsg is null
		// the result screen starts without the timer being cancelled here.
		if ((tuitionFee != null) && (hostCodeMsg != null)) {
			Bundle bundle = new Bundle();
			bundle.putStringArrayList("resultTuitionTransfer", tuitionFee);
			bundle.putString("trnsRsltCode", resultCode);
			bundle.putString("resultTuitionTransferMessage",
					hostCodeMsg);
			if (AppConfig.getUpdateCheck()) {
				this.cancelOtpTimer();
			}

			intent.putExtras(bundle);
		}
		this.startActivity(intent);
		return;
	}

	@Override
	protected void setupViews() {
		this.setContentView(R.layout.confirm_tutiton_payments);
		this.activity = this;
		return;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// Three entries are read: 0 account, run through formatDateOrEmpty; 1 write account; 2
		// amount.
		ArrayList tuitionData = this.getIntent().getExtras()
				.getStringArrayList("tuitionData");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "繳款確認");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "回行動網銀");
		NavBarHelper.setupNavBar(this);
		Button leftButton = ((Button) this
				.findViewById(R.id.phone_tab_navbar_left_button));
		leftButton.setVisibility(View.GONE);
		TextView accountView = ((TextView) this.findViewById(R.id.confirmAnnunityAccount));
		TextView writeAccountView = ((TextView) this.findViewById(R.id.confirmWriteAccount));
		TextView amountView = ((TextView) this.findViewById(R.id.confirmPayAnnunity));
		accountView.setText(AmountFormatter.formatDateOrEmpty((String) tuitionData
				.get(0)));
		writeAccountView.setText((CharSequence) tuitionData.get(1));
		// The amount is formatted without cents and followed by 元; String.valueOf shows a null
		// result as the text null.
		amountView.setText(new StringBuilder(String.valueOf(
				AmountFormatter.formatAmountNoCents((String) tuitionData.get(2))))
				.append("元").toString());
		Button confirmButton = ((Button) this.findViewById(R.id.confirmButton));
		Button cancelButton = ((Button) this.findViewById(R.id.cancelButton));
		// The submit listener gets the confirm button as well as the screen.
		confirmButton.setOnClickListener(new TuitionPaymentClickListener(this,
				confirmButton));
		cancelButton.setOnClickListener(new ConfirmTuitionFeeClickListener(this));

		if (AppConfig.getUpdateCheck()) {
			this.startOtpTimer();
		}

		return;
	}
}
