/*
 * Click handler for the billing payment screen's two buttons. Confirm builds an FH000207 request
 * from the activity's intent extras and its two edit fields, then sends it through the shared
 * SessionInfo session. Cancel closes the screen.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FH000207;
import com.drateto.android.bk.tcb.R;

class BillingPayClickListener implements View.OnClickListener {
	final HospitalBillingPay billingPay;

	BillingPayClickListener(HospitalBillingPay owner) {
        this.billingPay = owner;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.insurance_billing_btn_confirm:
				// Nothing is sent unless validation passes. The loading indicator is shown before
				// the telegram goes out, so it covers the whole round trip.
				if (this.billingPay.validateInput()) {
					this.billingPay.showLoading();
					
					FH000207 request = new FH000207();
					// Hospital and branch ids come from the launching intent's extras, so the
					// screen must be started with "hospitalId" and "branchId" set.
					request.hospitalId = this.billingPay.getIntent().getExtras().getString("hospitalId");
					request.branchId = this.billingPay.getIntent().getExtras().getString("branchId");
					request.refNo = this.billingPay.numberEdit.getText().toString().trim();
					request.amount = this.billingPay.costEdit.getText().toString().trim();
					// The payment date is sent empty, and the reference number and amount are sent
					// as trimmed text.
					request.payDt = "";
					SessionInfo.getInstance().sendTelegram(this.billingPay, request);
				}
				break;
			case R.id.insurance_billing_btn_cancel:
				this.billingPay.finish();
				break;
		}
	}
}
