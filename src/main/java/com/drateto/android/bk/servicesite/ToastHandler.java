/*
 * Shows a short toast for each message whose obj is a String; messages carrying any other object,
 * or none, are ignored.
 */
package com.drateto.android.bk.servicesite;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {

	final ServiceSiteInfo info;

	ToastHandler(ServiceSiteInfo info) {
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.obj instanceof String) {
			Toast.makeText(info, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}

}
