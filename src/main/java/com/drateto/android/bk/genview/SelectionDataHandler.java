/*
 * When a message carries a non-null obj, builds a DepositTypeData from the chooser's type and
 * period names at typeIndex and periodIndex. Either index out of range throws.
 */
package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.mobilebank.agreetransfer.DepositTypeData;

class SelectionDataHandler extends Handler {
	final DepositSwitcherView chooser;

	SelectionDataHandler(DepositSwitcherView depositSwitcherView) {
		this.chooser = depositSwitcherView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.obj!=null)
		{
			DepositTypeData dp = new DepositTypeData();
			dp.type = String.valueOf(chooser.typeNames[chooser.typeIndex]);
			dp.period = String.valueOf(chooser.periodNames[chooser.periodIndex]);
		}
	}
}
