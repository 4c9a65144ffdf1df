package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

/**
 * 期別選定時記下所選的期別並通知
 */
class PeriodSelectHandler extends Handler {
	final DepositSwitcherView chooser;

	PeriodSelectHandler(DepositSwitcherView depositSwitcherView) {
		this.chooser = depositSwitcherView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.what is the index the wheel reports. Only codes below the number of periods are
		// taken.
		if (msg.what < chooser.periodNames.length) {
			// The index is read from the wheel itself, not from the message.
			chooser.periodIndex = chooser.periodSwitcher.getSelection();
			chooser.notifyCallback();
		}
	}
}
