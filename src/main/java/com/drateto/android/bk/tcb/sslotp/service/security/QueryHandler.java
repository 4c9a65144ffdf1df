/*
 * Handles what code 9999 messages whose data bundle holds a SecurityType under
 * "VC_UC_HANDLER_VALUE". The query activity passes this handler to its SecurityUserControl in
 * setup. When the posted type's value differs from the control's current selection, that value is
 * written back as the new selection.
 */
package com.drateto.android.bk.tcb.sslotp.service.security;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.tcb.sslotp.usercontrol.SecurityTypes.SecurityType;

class QueryHandler extends Handler{

	final SSLOTPatChangeSecurityQuery activity;
	
	QueryHandler(SSLOTPatChangeSecurityQuery activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {

		// handling user control message
		case 9999:

			Bundle data = msg.getData();

			SecurityType value = (SecurityType) data
					.getSerializable("VC_UC_HANDLER_VALUE");
			if (!"".equals(value)
					&& !value.getValue().equals(
							activity.userControl.getSelectedResult()
									.getValue())) {
				activity.userControl.setSelectedResult(value.getValue());
			}
			break;

		}		
	}
}
