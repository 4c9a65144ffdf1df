/*
 * Handles the date dialog's button. When the picker's selection is valid, it writes the date to
 * spendDateText in slash form and to requestFI000509.bookDate as ROC digits.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.ui.DateFormatter;

class DateDialogListener implements DialogInterface.OnClickListener {
	
	final FundConvertPage owner;

	DateDialogListener(FundConvertPage fundConvertPage){
		this.owner = fundConvertPage;
	}


	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (owner.datePicker.isValid()) {
			owner.spendDateText.setText(DateFormatter.formatSlashDate(owner.datePicker
					.getSelectedTime()));
			owner.pageConvertData.requestFI000509.bookDate = DateFormatter.toRocDigits(DateFormatter
		            .formatSlashDate(owner.datePicker
					.getSelectedTime()));
			// An invalid selection leaves the dialog open and both fields unchanged.
			dialog.dismiss();
		}
	}
}
