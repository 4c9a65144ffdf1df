package com.drateto.android.bk.mobilebank.hospital;

import android.os.Handler;
import android.os.Message;

class MedicalMessageHandler extends Handler
{
	final OutAcctToMedical medical;
	MedicalMessageHandler(OutAcctToMedical medical)
	{
		this.medical = medical;
	}
	@Override         
	public void handleMessage(Message msg) {
		// The codes are only looked at when handleCommonMessage returns true. 88881051 starts
		// payment confirmation.
		if (medical.handleCommonMessage(medical.callbackHandler, msg)) {
			switch (msg.what) {
			case 88881051:
				medical.startPayConfirm();
			}
		}
	}
}
