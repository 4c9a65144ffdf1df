/*
 * Acts only when msg.what is 1 and the first switcher is on item 1. It shows the first switcher
 * again, sets both switchers back to item 0 and hides the service list and area switchers;
 * viewMode is left as it was.
 */
package com.drateto.android.bk.servicesite;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ServiceSiteTabHandler extends Handler {

	final ServiceSiteInfo info;

	ServiceSiteTabHandler(ServiceSiteInfo info) {
		this.info = info;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int id = msg.what;
		if (info.firstServiceSwitcher.getSelection() == 1) {
			// return to the first switcher and reset both selections
			if (id == 1) {
				info.firstServiceSwitcher.setVisibility(View.VISIBLE);
				info.firstServiceSwitcher.setSelection(0, true);
				info.serviceListSwitcher.setSelection(0, true);
				info.serviceListSwitcher.setVisibility(View.GONE);
				info.areaShowSwitcher.setVisibility(View.GONE);
			}
		}
	}

}
