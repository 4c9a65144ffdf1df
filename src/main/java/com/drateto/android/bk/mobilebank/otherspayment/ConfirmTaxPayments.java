/*
 * Confirmation screen for a tax payment. The taxInfo string list and a separate taxChildType
 * string fill six fields, and the confirm and cancel buttons get listeners. When
 * AppConfig.getUpdateCheck() is true an OTP timer starts on entry. openResultActivity cancels it
 * under the same flag and opens the result screen with a TaxPayRecord parcelable.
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

public class ConfirmTaxPayments extends PhoneNavScreen {
	/**
	 * A null taxPayRecord starts the result screen with no extras, and resultCode is dropped with
	 * it.
	 */
	void openResultActivity(Class clazz, TaxPayRecord taxPayRecord,
			String resultCode) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		Bundle bundle = new Bundle();
		if (taxPayRecord != null) {
			bundle.putParcelable("resultTaxPay", taxPayRecord);
			bundle.putString("trnsRsltCode", resultCode);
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
		this.setContentView(R.layout.tax_payments_transfer_confrim);
		this.activity = this;
		return;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// taxInfo is read out of order (0 account, 5 tax type, 2 due date, 1 check number, 3
		// amount), so it must hold at least six entries; index 4 is not shown.
		ArrayList taxInfo = this.getIntent().getExtras()
				.getStringArrayList("taxInfo");
		String taxChildType = this.getIntent().getExtras()
				.getString("taxChildType");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "轉帳確認");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
		NavBarHelper.setupNavBar(this);
		Button leftButton = ((Button) this
				.findViewById(R.id.phone_tab_navbar_left_button));
		leftButton.setVisibility(View.GONE);
		TextView accountView = ((TextView) this.findViewById(R.id.taxPayAccount));
		TextView taxTypeView = ((TextView) this.findViewById(R.id.taxType));
		TextView taxChildTypeView = ((TextView) this.findViewById(R.id.taxChildType));
		TextView dueDateView = ((TextView) this.findViewById(R.id.dueDate));
		TextView checkNumberView = ((TextView) this.findViewById(R.id.checkNumber));
		TextView paymentsView = ((TextView) this.findViewById(R.id.payments));
		Button confirmButton = ((Button) this.findViewById(R.id.confirmButton));
		Button cancelButton = ((Button) this.findViewById(R.id.cancelButton));
		accountView.setText((String) taxInfo.get(0));
		taxTypeView.setText((String) taxInfo.get(5));
		taxChildTypeView.setText(taxChildType);
		dueDateView.setText((String) taxInfo.get(2));
		checkNumberView.setText((String) taxInfo.get(1));
		// Unlike the other fee screens, the amount goes through formatCurrencyOrZero before 元 is
		// appended; String.valueOf shows a null result as the text null.
		paymentsView.setText(new StringBuilder(String.valueOf(
				AmountFormatter.formatCurrencyOrZero((String) taxInfo.get(3))))
				.append("元").toString());
		confirmButton.setOnClickListener(new TaxPaySubmitListener(this, confirmButton));
		cancelButton.setOnClickListener(new TaxPaymentClickListener(this));

		if (AppConfig.getUpdateCheck()) {
			this.startOtpTimer();
		}

		return;
	}
}
