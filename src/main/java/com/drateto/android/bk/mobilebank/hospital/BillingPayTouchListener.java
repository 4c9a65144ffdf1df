/*
 * Touch listener that hides the billing screen's soft keyboard on any touch. It returns true, so
 * the listener consumes the event and the view gets no further handling of it.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.MotionEvent;
import android.view.View;

class BillingPayTouchListener implements View.OnTouchListener {
	final HospitalBillingPay billingPay;
	
	BillingPayTouchListener(HospitalBillingPay owner) {
		this.billingPay = owner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.billingPay.hideKeyboard();
		return true;
	}
}
