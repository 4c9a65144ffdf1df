/*
 * Handles CertificateDataLoader replies on its Looper; only non-error replies close the progress
 * dialog and reach resultHandler.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.IData;

class DataLoaderHandler extends Handler {
	final CertificateDataLoader loader;

	DataLoaderHandler(CertificateDataLoader CertificateDataLoader) {
			super();
			loader = CertificateDataLoader;
		}

	public void handleMessage(Message message) {
			boolean isError = loader.handleResult(message.obj);
			if (!isError) {
				CertificateDataLoader.dismissProgress();
				if (CertificateDataLoader.resultHandler != null) {
					// A fresh Message is needed because the Looper recycles the incoming one after
					// handleMessage returns.
					Message result = Message.obtain();
					result.obj = (IData) message.obj;
					CertificateDataLoader.resultHandler.sendMessage(result);
				}
			}
	}
}
