package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handle item click.
 */
class HospitalItemClickListener implements AdapterView.OnItemClickListener {
	final HospitalList list;

	HospitalItemClickListener(HospitalList owner) {
		this.list = owner;
	}

	/**
	 * Forwards the click to the list's own item handler with a null view and id 0.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Bypass the cell click and pass down to list view handler.
		if (position >= 0) {
			list.onListItemClick(list.listView, null, position, 0);
		}
	}
}
