/*
 * Opens the due-date payment login screen for the tapped overdue entry. It passes the entry, the
 * entry's sumAmount and the account list from the intent extra "wantToPayBrrowAccout". The tap
 * position must index overDueList directly.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class OverDueDetailItemClickListener
	implements
		AdapterView.OnItemClickListener {

	final OverDueDebitDetail detailScreen;

	OverDueDetailItemClickListener(OverDueDebitDetail a_) {
		detailScreen = a_;
	}

	@Override
	public void onItemClick(
		AdapterView<?> parent, View view, int position, long id) {
		ArrayList<String> myAccountList =
			detailScreen.getIntent().getExtras()
				.getStringArrayList("wantToPayBrrowAccout");
		detailScreen.startDetailActivity(
			PayInterestAndCaptialLoginForDueDate.class,
			detailScreen.overDueList.get(position),
			detailScreen.overDueList.get(position).sumAmount,
			myAccountList);
	}
}
