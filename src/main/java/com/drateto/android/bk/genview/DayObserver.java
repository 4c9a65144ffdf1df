/*
 * Resets the owner's day switcher to the first day, animated, whenever the observed day adapter
 * reports a change.
 */
package com.drateto.android.bk.genview;

import android.database.DataSetObserver;

class DayObserver extends DataSetObserver {
	
	final DatePickerView2 owner;

	DayObserver(DatePickerView2 owner) {
		super();
		this.owner = owner;
	}

	public void onChanged() {
		owner.daySwitcher.setSelection(0, true);
	}

	public void onInvalidated() {
	}
}
