/*
 * Opens the period choice for a tapped bill summary by calling showQueryPeriod with its position;
 * taps on an empty list or on the null placeholder row at the end are ignored.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;
import android.widget.AdapterView;

class ToTalCTCardBillItemClickListener implements AdapterView.OnItemClickListener {
	
	final ToTalCTCardBillHandler handler; 
	ToTalCTCardBillItemClickListener(ToTalCTCardBillHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (handler.bill.cardBillList == null || handler.bill.cardBillList.size() <= 0)
			return;
		ToTalCTCardBill.CardBillSummary bs = (ToTalCTCardBill.CardBillSummary) handler.bill.cardBillList.get(position);

		if (bs == null)
			return;
		handler.bill.showQueryPeriod(position);
	}
	

}
