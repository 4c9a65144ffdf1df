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
		// The codes are only looked at when handleMessage returns true. 88881051 starts
		// payment confirmation.
		if (medical.handleMessage(medical.handler, msg)) {
			switch (msg.what) {
			case 88881051:
				medical.startPayConfirm();
			}
		}
	}
}
