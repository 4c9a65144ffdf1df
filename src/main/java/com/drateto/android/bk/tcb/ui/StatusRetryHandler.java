/*
 * On message code 6666660, re-sends CertificateStatusLoader's request through loadData using its
 * static activity, listener and data; all other codes are ignored.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

class StatusRetryHandler extends Handler {
	StatusRetryHandler() {
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 6666660:
			CertificateStatusLoader.loadData(CertificateStatusLoader.activity, CertificateStatusLoader.listener,
					CertificateStatusLoader.data);
			break;

		default:
			break;
		}
	}
}
