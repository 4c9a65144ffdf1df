package com.drateto.android.bk.genview;

import android.os.Handler;
import android.os.Message;

class SelectionChangeHandler extends Handler {
	final DepositSwitcherView chooser;

	SelectionChangeHandler(DepositSwitcherView depositSwitcherView) {
		this.chooser = depositSwitcherView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what < chooser.typeNames.length) {
			// Lists are rebuilt only while the period switcher is not scrolling.
			if (chooser.typeSwitcher != null && chooser.periodSwitcher != null
					&& !chooser.periodSwitcher.scrolling) {
				// rebuild period list by selected deposit type
				chooser.typeIndex = chooser.typeSwitcher.getSelection();

				switch (chooser.typeIndex) {

				case 0:
					chooser.setMonthsTo11();
					chooser.notifyCallback();
					break;
				// Types 1 and 2 offer 12 to 36 months; type 0 offers 01 to 11.
				case 1:				
				case 2:
					chooser.setMonthsFrom12();
					chooser.notifyCallback();
					break;
				default:
					break;
				}

			}

		}

	}
}
