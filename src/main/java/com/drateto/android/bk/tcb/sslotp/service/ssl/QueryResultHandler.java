/*
 * Turns a response posted by the query page's onResponse into navigation to the result page; only
 * messages with what 2222222 are acted on.
 */
package com.drateto.android.bk.tcb.sslotp.service.ssl;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FG000601;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.FirstServiceType;

class QueryResultHandler extends Handler {
	final SSLOTPatSSLID4QueryWithShared page;

	QueryResultHandler(SSLOTPatSSLID4QueryWithShared activity) {
		page = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;
		case 2222222:
			IData data = (IData) msg.obj;
			// Navigation needs a non-null FG000601 that handleResponse did not consume; it returns
			// true after showing an error dialog. needRelease is true only for Service.
			if (data != null
					&& !page.handleResponse(data,
							page.serviceAction == FirstServiceType.Service)
					&& data instanceof FG000601) {
				Intent intent = new Intent();
				intent.setClass(page, SSLOTPatSSLID4ResultWithShared.class);
				intent.putExtra("VC_SSL_SERVICE_ACTION", page.serviceAction);
				// First replaces the query page with the result page; Service keeps the query page
				// and opens the result through startActivityByControl.
				switch (page.serviceAction) {
				default:
					break;
				case First:
					page.startActivityBySystem(intent);
					page.finish();
					break;
				case Service:
					page.startActivityByControl(intent);
					break;
				}
			}
			break;
		}
	}
}
