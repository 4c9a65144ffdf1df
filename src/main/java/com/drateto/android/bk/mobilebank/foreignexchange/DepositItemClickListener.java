/*
 * Turns a tap on a deposit list row into a period search: the row item's account, currency, type
 * and type name are copied into a new DepositSearchData and passed to the deposit screen's
 * openDetail with SearchPeriodForeignDeposit as the target.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.AdapterView;

class DepositItemClickListener implements AdapterView.OnItemClickListener {
	final ForeignExchangeDeposit deposit;

	DepositItemClickListener(ForeignExchangeDeposit deposit) {
		super();
		this.deposit = deposit;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored when the list is missing or the row holds null; a position past the end
		// of the list would still throw from get.
		if(((deposit.items == null) || (((ForeignExchangeDeposit.DepositItem)deposit.items.get(position)) == null))) {
			return;
		}

		ForeignExchangeDeposit.DepositItem item = (ForeignExchangeDeposit.DepositItem) deposit.items.get(position);
		DepositSearchData searchData =  new DepositSearchData();
		searchData.account = item.acctNo;
		searchData.currency = item.currency;
		searchData.accountType = item.acctType;
		searchData.accountName = item.acctTypeName;
		// "XFS" and "XF" accounts open the detail with the last flag off
		if(!item.acctType.equals("XFS") && !item.acctType.equals("XF")) {
			deposit.openDetail(SearchPeriodForeignDeposit.class, searchData, "synthesisDeposit", true);
			return;
		}

		deposit.openDetail(SearchPeriodForeignDeposit.class, searchData, "synthesisDeposit", false);
	}
}
