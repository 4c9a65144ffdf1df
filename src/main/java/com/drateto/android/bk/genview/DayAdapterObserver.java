/*
 * Puts the day wheel back on its first entry whenever the watched adapter reports a change;
 * invalidation is ignored.
 */
package com.drateto.android.bk.genview;

import android.database.DataSetObserver;

class DayAdapterObserver extends DataSetObserver {
    final DatePickerView view;

    DayAdapterObserver(DatePickerView datePickerView) {
        this.view = datePickerView;
    }

    public void onChanged() {
        this.view.daySwitcher.setSelection(0, true);
    }

    public void onInvalidated() {
    }
}
