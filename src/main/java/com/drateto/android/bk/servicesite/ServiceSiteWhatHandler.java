/*
 * Stores each message's what value as selectedPosition, which later picks the city code from
 * cityAreas.
 */
package com.drateto.android.bk.servicesite;

import android.os.Handler;
import android.os.Message;

class ServiceSiteWhatHandler extends Handler {

	final ServiceSiteInfo info;

	ServiceSiteWhatHandler(ServiceSiteInfo info) {
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		info.selectedPosition = msg.what;
	}

}
