/*
 * Click listener on a date field that casts the clicked view to TextView and passes it, with its
 * fixed query type, to screen.pickDate. It must be attached only to TextViews.
 */
package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;
import android.widget.TextView;

class DatePickerOpenListener
	implements
		View.OnClickListener {

	final SearchPeriodBorrow screen;
	private final String query_type;

	DatePickerOpenListener(SearchPeriodBorrow _screen, String _query_type) {
		screen = _screen;
		query_type = _query_type;
	}

	@Override
	public void onClick(View v) {
		TextView txtView = (TextView) v;
		screen.pickDate(query_type, txtView);
	}

}
