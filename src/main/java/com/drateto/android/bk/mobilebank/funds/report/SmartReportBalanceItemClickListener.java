/*
 * Opens SmartReportBalanceDetail for a tapped row in detail mode, passing the stored item as a
 * parcelable. Taps in overview mode are ignored.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.navigation.ActivityLauncher;

class SmartReportBalanceItemClickListener implements AdapterView.OnItemClickListener {

	final SmartReportBalance owner;

	SmartReportBalanceItemClickListener(SmartReportBalance owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int index,
			long id) {

		switch (owner.viewMode) {
		case OverView:

			break;
		case Detail:
			// The bounds and null checks skip the trailing null placeholder row that the handler
			// keeps while more pages remain.
			if (index < owner.detailItems.size() && owner.detailItems.get(index) != null) {
				ActivityLauncher.startActivityWithParcelable(owner,
						SmartReportBalanceDetail.class,
						(Parcelable) owner.detailItems.get(index));
			}
			break;
		}
	}

}
