/*
 * Handles taps on the county list. Any row except the last resets the area selection to that row
 * and its county name, while the last row opens the phone dialog.
 */
package com.drateto.android.bk.servicesite;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

class SiteListItemClickListener implements AdapterView.OnItemClickListener {

	final ServiceSiteHandler handler;

	SiteListItemClickListener(ServiceSiteHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String countyName = (String) (((Adapter) parent.getAdapter()).getItem(position));
		// With five rows, positions 0 to 3 select a county and position 4 shows the phone dialog.
		if (position != parent.getCount() - 1) {
			handler.info.resetAreaSelection(position, true, countyName);
		} else {
			handler.info.showTelDialog();
		}
	}

}
