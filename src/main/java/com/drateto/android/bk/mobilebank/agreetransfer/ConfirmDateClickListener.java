/*
 * Accepts the picked date only when none of the year, month or day switchers is still scrolling
 * and AgreeDateHandler has left owner.agreeChecked false; otherwise the click does nothing and the
 * dialog stays open.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.genview.RecentDatePickerView;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class ConfirmDateClickListener implements DialogInterface.OnClickListener {
	final ForwardAgreeTransfer owner;

	private final RecentDatePickerView datePicker;
	private final TextView display;
	
	ConfirmDateClickListener(final ForwardAgreeTransfer owner,
			final RecentDatePickerView datePicker, final TextView display) {
		this.owner = owner;
		this.datePicker = datePicker;
		this.display = display;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// All four checks must pass. A click while any switcher scrolls is simply ignored, so the
		// user must press again.
		if (!datePicker.yearSwitcher.scrolling
				&& !datePicker.monthSwitcher.scrolling
				&& !datePicker.daySwitcher.scrolling
				&& !owner.agreeChecked) {
			// Writes the short date into the field and turns it back on as the dialog closes.
			display.setText(DateFormatter.formatDate(datePicker
					.getSelectedTime()));
			owner.setViewEnabled(display);
			dialog.dismiss();
		}
	}
}
