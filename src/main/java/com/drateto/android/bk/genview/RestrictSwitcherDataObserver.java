/*
 * On each data change of the adapter it watches, puts the picker's day switcher back on its first
 * item; invalidation is ignored.
 */
package com.drateto.android.bk.genview;

import android.database.DataSetObserver;

class RestrictSwitcherDataObserver extends DataSetObserver {
	final RestrictFundDatePicker picker;

	RestrictSwitcherDataObserver(RestrictFundDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onChanged() {
		picker.daySwitcher.setSelection(0, true);
	}

	@Override
	public void onInvalidated() {
	}

}
