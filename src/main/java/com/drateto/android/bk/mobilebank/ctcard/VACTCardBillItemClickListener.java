/*
 * Opens the period dialog for a tapped card by calling showOptionsDialog with its position; taps
 * on an empty list or on the null load-more row do nothing.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;
import android.widget.AdapterView;

class VACTCardBillItemClickListener implements AdapterView.OnItemClickListener {
	
	final VACTCardBillHandler handler; 
	VACTCardBillItemClickListener(VACTCardBillHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (handler.bill.cardItems == null || handler.bill.cardItems.size() <= 0)
			return;
		VACTCardBill.CardItem bs = (VACTCardBill.CardItem) handler.bill.cardItems.get(position);

		if (bs == null)
			return;
		handler.bill.showOptionsDialog(position);
	}
}
