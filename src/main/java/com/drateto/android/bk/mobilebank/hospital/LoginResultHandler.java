/*
 * Handler for the login search reply. It copies the customer id, person id, chart number and
 * birthday from the login's request into a TreatmentSearchData, and gives that data with the
 * message to PaymentHelper.dispatchSearchMessage, passing false. Only after that dispatch is
 * PaymentHelper.busy set to false.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.parcel.TreatmentSearchData;

/**
 * Search the treatment list with the login request data.
 */
class LoginResultHandler extends Handler {
	final OthersPaymentsLogin login;
	
	LoginResultHandler(OthersPaymentsLogin login) {
		super();
		this.login = login;
	}
	
	@Override
	public void handleMessage(Message msg) {
		TreatmentSearchData treatmentSearchData = new TreatmentSearchData();
		treatmentSearchData.custId = this.login.request.custId;
		treatmentSearchData.personId = this.login.request.personId;
		treatmentSearchData.chartNo = this.login.request.chartNo;
		treatmentSearchData.birthday = this.login.request.birthday;
		PaymentHelper.dispatchSearchMessage(this.login, msg, treatmentSearchData, false);
		PaymentHelper.busy = false;
	}
}
