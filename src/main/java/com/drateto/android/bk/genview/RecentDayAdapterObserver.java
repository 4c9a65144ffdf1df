/*
 * Moves the day wheel to its first entry whenever the observed adapter changes; invalidation does
 * nothing. It is registered only on the adapter built in init.
 */
package com.drateto.android.bk.genview;

import android.database.DataSetObserver;

class RecentDayAdapterObserver extends DataSetObserver {
    final RecentDatePickerView view;

    RecentDayAdapterObserver(RecentDatePickerView recentDatePickerView) {
        this.view = recentDatePickerView;
    }

    public void onChanged() {
        this.view.daySwitcher.setSelection(0, true);
    }

    public void onInvalidated() {
    }
}
