/*
 * Handles the confirm button of the dialog opened by PeriodSearchActivity.showDatePicker. When the
 * page's current picker holds a valid date, it writes the formatted date into the tapped view,
 * tells the page which end of the range changed, then dismisses the dialog.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.DateFormatter;

class DatePickerDialogListener implements DialogInterface.OnClickListener {
    private final PeriodSearchActivity.DateType dateType;
    private final TextView dateView;

    final PeriodSearchActivity page;

    DatePickerDialogListener(PeriodSearchActivity activity, TextView tv, PeriodSearchActivity.DateType type) {
        page = activity;
        dateView = tv;
        dateType = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An invalid selection returns before dismiss, leaving the view text unchanged and
        // onDateSelected uncalled.
        if (!page.datePicker.isValid()) {
            return;
        }

        // The value goes through formatSlashDate, which must produce the yyyy/MM/dd text that
        // validateAndSearch parses.
        String text = DateFormatter.formatSlashDate(page.datePicker.getSelectedTime());
        dateView.setText(text);
        page.onDateSelected(dateType, page.datePicker.getSelectedTime());

        dialog.dismiss();
    }
}
