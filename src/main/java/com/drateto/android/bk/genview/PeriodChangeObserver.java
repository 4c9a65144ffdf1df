/*
 * Sets the chooser's period switcher back to index 0 whenever the observed adapter reports a
 * change. It does nothing on invalidation.
 */
package com.drateto.android.bk.genview;

import android.database.DataSetObserver;

/**
 * 期別資料變動時將期別選回第一項
 */
class PeriodChangeObserver extends DataSetObserver {
	/** 對應的DepositSwitcherView實例 */
	final DepositSwitcherView chooser;

	PeriodChangeObserver(DepositSwitcherView depositSwitcherView) {
		this.chooser = depositSwitcherView;
	}

	@Override
	public void onChanged() {
		chooser.periodSwitcher.setSelection(0, true);
	}

	@Override
	public void onInvalidated() {

	}
}
