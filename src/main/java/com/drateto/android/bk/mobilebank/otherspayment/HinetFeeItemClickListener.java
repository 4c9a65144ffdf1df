/*
 * Handles a tap on a row of the telecom bill list. It takes the TelephoneBill at the tapped
 * position from the same list given to the adapter. It then builds a four-item list of login value
 * 0, the queried phone number, the bill amount and login value 1. This list, the tapped bill and
 * the shared head bill go to ChosePayHinetFee through startResultActivity.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class HinetFeeItemClickListener implements AdapterView.OnItemClickListener {
	final HinetFeeListHandler handler;
	private final ArrayList items;
	private final ArrayList loginData;
	private final TelephoneHeadBill billInfo;

	HinetFeeItemClickListener(HinetFeeListHandler handler, ArrayList items,
			ArrayList loginData, TelephoneHeadBill billInfo) {
		this.handler = handler;
		this.items = items;
		this.loginData = loginData;
		this.billInfo = billInfo;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Nothing happens for a null or empty list or a null entry at the tapped position.
		if ((this.items != null) && (this.items.size() > 0)
				&& ((TelephoneBill) this.items.get(position) != null)) {
			TelephoneBill billItem = (TelephoneBill) this.items
					.get(position);

			ArrayList collectInfo = new ArrayList();

			collectInfo.add((String) this.loginData.get(0));
			collectInfo.add(this.handler.list.feeQuery.phone);
			collectInfo.add(billItem.amount);
			collectInfo.add((String) this.loginData.get(1));

			this.handler.list.startResultActivity(ChosePayHinetFee.class, collectInfo,
					billItem, this.billInfo);
		}
	}
}
