/*
 * Stores the tapped row in the static TreatmentPayList.searchData.eachPayment, then opens the
 * detail screen. The position indexes items directly, which holds because TreatmentPayListHandler
 * fills the adapter from that same list in that order.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.parcel.TreatmentPayListData;

class TreatmentPayListItemClickListener implements
		AdapterView.OnItemClickListener {

	final TreatmentPayList list;

	TreatmentPayListItemClickListener(TreatmentPayList list) {
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TreatmentPayList.searchData.eachPayment = (TreatmentPayListData) this.list.items
				.get(position);
		this.list.openDetail();
	}

}
