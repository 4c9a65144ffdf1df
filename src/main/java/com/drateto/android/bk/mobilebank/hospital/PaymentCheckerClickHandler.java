/*
 * Click handler for HospitalPaymentChecker. The nav bar's left button closes the screen, the
 * personal payment button runs submitCheck, and the others button opens OthersPaymentsLogin. It
 * returns true for every view, including ids it does not handle.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

/**
 * Handle click on payment checker.
 */
class PaymentCheckerClickHandler extends ViewClickListener {
	final HospitalPaymentChecker checker;
	
	PaymentCheckerClickHandler(HospitalPaymentChecker owner, Context context) {
		super(context);
		this.checker = owner;
	}
	
	@Override
	protected boolean onViewClicked(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.phone_tab_navbar_left_button:
				this.checker.finish();
				break;
			case R.id.personal_medical_paymentButton:
				this.checker.submitCheck();
				break;
			case R.id.others_medical_Button:
				// The new screen is started on top without finishing this one, so going back
				// returns here.
				this.checker.startActivity(new Intent(this.checker,
						OthersPaymentsLogin.class));
				break;
		}
		return true;
	}

}
