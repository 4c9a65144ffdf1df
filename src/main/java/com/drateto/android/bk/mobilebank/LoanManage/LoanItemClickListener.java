/*
 * On a tap in the CheckTotalLoans list, opens SearchPeriodBorrow for that row's account. A null or
 * empty list and a null row entry are ignored.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.AdapterView;

/** 查詢授信額度 */
class LoanItemClickListener
	implements
		AdapterView.OnItemClickListener {

	final CheckTotalLoans loans;

	LoanItemClickListener(CheckTotalLoans a_) {
		loans = a_;
	}

	@Override
	public void onItemClick(
		AdapterView<?> parent, View view, int position, long row_id) {

		if (loans.items == null || loans.items.size() <= 0) {
			return;
		}

		CheckTotalLoans.LoanSummary model = loans.items.get(position);
		if (model == null) {
			return;
		}

		CheckTotalLoans.LoanSummary current = loans.items.get(position);
		// Dashes are removed from the account, so "12-34" is passed as "1234".
		loans.openWithLoansAccount(
			SearchPeriodBorrow.class,
			current.getAccount().replace("-", ""));

	}

}
