/*
 * Runnable that calls finish on the owning HospitalBillingPay activity when it runs, closing that
 * screen.
 */
package com.drateto.android.bk.mobilebank.hospital;

class BillingPayFinishTask implements Runnable {
	final HospitalBillingPay billingPay;
	BillingPayFinishTask(HospitalBillingPay owner) {
		this.billingPay = owner;
	}

	@Override
	public void run() {
		this.billingPay.finish();
		this.billingPay.finish();
	}
}
