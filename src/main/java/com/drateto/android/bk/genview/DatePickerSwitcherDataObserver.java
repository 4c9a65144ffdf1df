/*
 * Watches a day adapter: each data change moves the picker's day switcher back to its first item,
 * and invalidation is ignored.
 */
package com.drateto.android.bk.genview;

import android.database.DataSetObserver;

class DatePickerSwitcherDataObserver extends DataSetObserver {
	final ExtendedDatePickerView datePicker;

	DatePickerSwitcherDataObserver(ExtendedDatePickerView datePicker) {
		this.datePicker = datePicker;
	}

	public void onChanged() {
		datePicker.daySwitcher.setSelection(0, true);
	}

	public void onInvalidated() {
	}

}
