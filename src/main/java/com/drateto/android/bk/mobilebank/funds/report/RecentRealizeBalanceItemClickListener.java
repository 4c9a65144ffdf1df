/*
 * Handles row taps on the RecentRealizeBalance list. In detail mode it copies the response's query
 * period onto the tapped detail item and opens RecentRealizeBalanceDetail with that item as a
 * parcelable. Taps in overview mode do nothing.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.parcel.RecentFundsDetailData;
import com.drateto.android.bk.navigation.ActivityLauncher;

class RecentRealizeBalanceItemClickListener implements AdapterView.OnItemClickListener {

	final RecentRealizeBalance owner;

	RecentRealizeBalanceItemClickListener(RecentRealizeBalance owner) {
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
			// Null entries in detailItems are skipped and open nothing.
			if (owner.detailItems.get(index) != null) {
				((RecentFundsDetailData) owner.detailItems.get(index)).search_period = owner.detailResponse.queryDuring;

				// The item is passed after search_period is set, so the detail screen receives the
				// query period.
				ActivityLauncher.startActivityWithParcelable(owner,
						RecentRealizeBalanceDetail.class,
						(Parcelable) owner.detailItems.get(index));
			}
			break;
		}
	}

}
