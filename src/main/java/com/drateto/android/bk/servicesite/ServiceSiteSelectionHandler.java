package com.drateto.android.bk.servicesite;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Switches the visible selectors by message.
 */
class ServiceSiteSelectionHandler extends Handler {

	final ServiceSiteInfo info;

	ServiceSiteSelectionHandler(ServiceSiteInfo info) {
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// first switcher on item 0: show only the first switcher
		if (msg.what == 0 && info.firstServiceSwitcher.getSelection() == 0) {
			info.firstServiceSwitcher.setVisibility(View.VISIBLE);
			info.serviceListSwitcher.setVisibility(View.GONE);
			info.areaShowSwitcher.setVisibility(View.GONE);
			// viewMode 0 is the nearby mode that ServiceSiteChoiceListener reads; 1 is the area
			// list mode.
			info.viewMode = 0;
		}

		// first switcher on item 1: show the service list and area switchers
		else if (msg.what == 1
				&& info.firstServiceSwitcher.getSelection() == 1) {
			info.viewMode = 1;
			info.firstServiceSwitcher.setVisibility(View.GONE);
			info.serviceListSwitcher.setVisibility(View.VISIBLE);
			info.areaShowSwitcher.setVisibility(View.VISIBLE);
		}
	}
}
