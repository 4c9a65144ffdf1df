/*
 * Whenever the observed data set reports a change, the picker's day switcher is set back to index
 * 0; invalidation is ignored.
 */
package com.drateto.android.bk.genview;

import android.database.DataSetObserver;

/**
 * 日期資料變動時將日期選回第一項
 */
class DayChangeObserver extends DataSetObserver {
	/** 對應的DatePickerView4實例 */
	final DatePickerView4 picker;

	DayChangeObserver(DatePickerView4 picker) {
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
