/*
 * Receives the result of the certificate flow started by BindingCheckHandler; only message code
 * 6666660 submits the OTP request on the confirm screen, and other codes are ignored.
 */
package com.drateto.android.bk.tcb.sslotp.service.otp;

import android.os.Handler;
import android.os.Message;

class SubmitResultHandler extends Handler {

	final BindingCheckHandler owner;
	
	SubmitResultHandler(BindingCheckHandler term) { owner = term; }
	
	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);

		switch (msg.what) {
		case 6666660:
			this.owner.owner.confirmScreen.submitRequest();
			break;
		}
	}

}
