/*
 * Handler that passes each incoming message and the checker to PaymentHelper.handleResult, then
 * sets PaymentHelper.busy to true.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

/**
 * Handle message sent from the messenger service.
 */
class PaymentCheckerHandler extends Handler {
	final HospitalPaymentChecker checker; 
	
	PaymentCheckerHandler(HospitalPaymentChecker checker) {
		super();
		this.checker = checker;
	}
	
	@Override
	public void handleMessage(Message msg) {
		PaymentHelper.handleResult(this.checker, msg);
		PaymentHelper.busy = true;
	}
}
