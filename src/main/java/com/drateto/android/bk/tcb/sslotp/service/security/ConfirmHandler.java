/*
 * Receives the server response that the confirm activity posts with what code 2222222, on the
 * thread that created the handler. If the activity's handleResponse does not take it and it is an
 * FG000602 reply, the result screen starts with the chosen security type.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FG000602;
import com.drateto.android.bk.object.IData;

class ConfirmHandler extends Handler {
	final SSLOTPatChangeSecurityConfirm activity;
	
	ConfirmHandler(SSLOTPatChangeSecurityConfirm activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		// handling async request
		case 2222222:
			IData response = (IData) msg.obj;
			if (response != null) {
				// A true return means the base activity has already dealt with the response, so
				// navigation is skipped.
				if (!activity.handleResponse(response, true))
				{
					if (response instanceof FG000602)
					{
						Intent intent = new Intent();
						intent.setClass(activity,
								SSLOTPatChangeSecurityResult.class);
						intent.putExtra("VC_CHANGE_SECURITY_NEW",
								activity.securityType);
						activity.startActivity(intent);
					}
				}
			}
			break;			
		}		
	}
}
