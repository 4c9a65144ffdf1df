package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

/**
 * On what 6666660 the same request is loaded again with the stored activity, listener and data.
 */
class RetryHandler extends Handler {
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 6666660:
			DataRequestController.loadData(DataRequestController.activity, DataRequestController.requestListener, DataRequestController.requestData);
			break;
		}
	}
}
