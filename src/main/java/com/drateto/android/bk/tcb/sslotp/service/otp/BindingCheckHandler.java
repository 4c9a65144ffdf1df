/*
 * Handles the reply of the service-upgrade check started on the confirm screen. When
 * TransactionMessages does not accept the message code, a logged-in session submits the OTP
 * request at once; otherwise progress is shown and the certificate flow starts, with
 * SubmitResultHandler taking its result.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;

class BindingCheckHandler extends Handler {

	final ConfirmClickListener owner;
	
	BindingCheckHandler(ConfirmClickListener term) { owner = term; }
	
	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		// A code that isValidCode accepts ends handling here with no further action.
		if (!TransactionMessages.isValidCode(msg.what)) {
			if (SessionInfo.getInstance().isLoggedIn()) {
				this.owner.confirmScreen.submitRequest();
			} else {
				TabNavigator.getStarter().showDefaultProgress();
				TabNavigator.getStarter().startCertificateFlow(SessionInfo.getInstance().getAuthToken(), true,
						new SubmitResultHandler(this));
			}
		}
	}

}
