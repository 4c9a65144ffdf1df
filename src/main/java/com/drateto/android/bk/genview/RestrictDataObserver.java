/*
 * When the observed day adapter reports a change, this puts the picker's day switcher back on its
 * first entry; it ignores invalidation.
 */
package com.drateto.android.bk.genview;

import android.database.DataSetObserver;

class RestrictDataObserver extends DataSetObserver {

	final RestrictDatePicker picker;

	RestrictDataObserver (final RestrictDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void onChanged() {
		picker.daySwitcher.setSelection(0, true);
	}

	@Override
	public void onInvalidated() {}
}
