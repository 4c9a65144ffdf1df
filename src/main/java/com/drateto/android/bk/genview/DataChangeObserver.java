/*
 * When the observed adapter reports a change, this puts the owner's day switcher back on its first
 * entry; it ignores invalidation.
 */
package com.drateto.android.bk.genview;

import android.database.DataSetObserver;

class DataChangeObserver extends DataSetObserver {

	final DatePickerView3 owner;

	DataChangeObserver(DatePickerView3 owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		owner.daySwitcher.setSelection(0, true);
	}

	@Override
	public void onInvalidated() {
	}
}
