/*
 * Opens the screen's period picker for the tapped date field, passing this listener's key together
 * with the field.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;
import android.widget.TextView;

class DateFieldClickListener implements View.OnClickListener {
	
	final SearchPeriodForeignDeposit screen;
	private final String dateKey;

	DateFieldClickListener(SearchPeriodForeignDeposit screen, String dateKey) {
		this.screen = screen;
		this.dateKey = dateKey;
	}
	
	@Override
	public void onClick(View v) {
		// Attach this listener only to TextViews, or this cast throws.
		TextView tv = (TextView) v;
		screen.showPeriodPicker(dateKey, tv);
	}
}
