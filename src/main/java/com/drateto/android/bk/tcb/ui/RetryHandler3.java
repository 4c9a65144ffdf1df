/*
 * Retry handler for CertificateDataLoader.reload. Message code 6666660 re-sends the request with
 * the loader's current static fields; other codes are ignored.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

class RetryHandler3 extends Handler {
	RetryHandler3() {
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 6666660:
			CertificateDataLoader.loadData(CertificateDataLoader.activity, CertificateDataLoader.listener,
					CertificateDataLoader.data);
			break;

		default:
			break;
		}
	}
}
