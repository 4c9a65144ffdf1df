/*
 * Message handler of DataRequestController; each message's obj must be the IData response.
 * handleResponse deals with failures, and on success this dismisses the progress and forwards the
 * same response to callbackHandler, if one is set.
 */
package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.IData;

class DataRequestHandler extends Handler {
	final DataRequestController owner;
	
	DataRequestHandler(DataRequestController parent) {
		super();
		this.owner = parent;
	}
	
	@Override
	public void handleMessage(Message msg) {
		boolean errorOccured = owner.handleResponse(msg.obj);
		if (!errorOccured) { 
			DataRequestController.dismissProgress();
			if (DataRequestController.callbackHandler != null) {
				Message callbackMessage = Message.obtain();
				callbackMessage.obj = ((IData) msg.obj);
				DataRequestController.callbackHandler.sendMessage(callbackMessage);
			}
		}
	}
}
