package com.drateto.android.bk.tcb.ui;

import android.os.Handler;
import android.os.Message;

/**
 * On what 6666660 (reported by loadDataAsync) the same request is loaded again with the stored
 * activity, listener and data: DataLoader's for a handler made by DataLoader, otherwise
 * DataRequestController's. Other codes are ignored.
 */
class RetryHandler extends Handler {

	private final boolean dataLoader;

	RetryHandler() {
		this(false);
	}

	RetryHandler(boolean dataLoader) {
		this.dataLoader = dataLoader;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 6666660:
			// retry the request
			if (dataLoader) {
				DataLoader.loadData(DataLoader.activity, DataLoader.requestListener, DataLoader.requestData);
			} else {
				DataRequestController.loadData(DataRequestController.activity, DataRequestController.requestListener, DataRequestController.requestData);
			}
			break;
		}
	}
}
