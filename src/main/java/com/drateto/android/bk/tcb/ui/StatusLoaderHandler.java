/*
 * Handles CertificateStatusLoader replies on its Looper. Errors stop after handleResult; successes
 * close the progress dialog and reach resultHandler if one is set.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.IData;

class StatusLoaderHandler extends Handler {
	final CertificateStatusLoader loader;

	StatusLoaderHandler(CertificateStatusLoader CertificateStatusLoader) {
			super();
			loader = CertificateStatusLoader;
		}

	public void handleMessage(Message message) {
			boolean isError = loader.handleResult(message.obj);
			if (!isError) {
				CertificateStatusLoader.dismissProgress();
				if (CertificateStatusLoader.resultHandler != null) {
					// The reply is copied into a new Message because the Looper recycles the
					// incoming one after dispatch.
					Message result = Message.obtain();
					result.obj = (IData) message.obj;
					CertificateStatusLoader.resultHandler.sendMessage(result);
				}
			}
	}
}
