/*
 * On each change in the search date picker, it clears the text of the field being edited and shows
 * the new date, slash-formatted, in DialogContainerFactory.selectedTimeView.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.Calendar;

class SearchDateChangeListener implements DateChangeListener {

    final FundForwardSearch activity;

    SearchDateChangeListener(FundForwardSearch activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(int viewId, boolean valid, Calendar time) {
        // The cleared field stays empty until DatePickerDialogListener accepts a date, so
        // onConfirm rejects the form if the dialog is closed without one.
        switch (viewId) {
            case R.id.startDate:
                activity.startDateView.setText("");
                break;
            case R.id.endDate:
                activity.endDateView.setText("");
                break;
        }
        DialogContainerFactory.selectedTimeView
                .setText(DateFormatter.formatSlashDate(time));
    }

}
