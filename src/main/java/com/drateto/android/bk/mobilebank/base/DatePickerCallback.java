/*
 * Copies each change of the date picker into DialogContainerFactory's shared selectedTimeView as
 * slash-formatted text. It writes the text whatever the valid flag or id passed in.
 */
package com.drateto.android.bk.mobilebank.base;

import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.Calendar;

class DatePickerCallback implements DateChangeListener {
    final PeriodSearchActivity page;

    DatePickerCallback(PeriodSearchActivity activity) {
        page = activity;
    }

    @Override
    public void onDateChanged(int id, boolean valid, Calendar selected) {
        String dateString = DateFormatter.formatSlashDate(selected);
        DialogContainerFactory.selectedTimeView.setText(dateString);
    }
}
