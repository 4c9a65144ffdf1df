/*
 * Runs each query reply through the owner's shared handleMessage. The confirm screen opens only
 * when that call returns true and the code is 88881051.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.os.Handler;
import android.os.Message;

class QueryHandler extends Handler {
	final StatementQueryBase owner;

	QueryHandler(StatementQueryBase owner) {
		this.owner = owner;
	}

	public void handleMessage(Message msg) {

		if (owner.handleMessage(owner.responseHandler, msg)) {
			switch (msg.what) {
			case 88881051:
				owner.goToConfirm();
				break;
			}
		}
	}
}
