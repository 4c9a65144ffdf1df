/*
 * Applies the date chosen in the search screen's picker dialog to the field that opened it,
 * keeping the activity's Calendar, the request string and the visible text in step.
 */
package com.drateto.android.bk.mobilebank.funds.forwardsearch;

import android.content.DialogInterface;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class DatePickerDialogListener implements DialogInterface.OnClickListener {
    private final TextView view;

    final FundForwardSearch activity;
    DatePickerDialogListener(FundForwardSearch activity,TextView view) {
        this.activity=activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An invalid picker selection leaves the dialog open, because dismiss is only reached
        // inside this check.
        if (activity.datePicker.isValid()) {
            switch (view.getId()) {
                case R.id.startDate:
                    activity.startDate = activity.datePicker.getSelectedTime();
                    // The request stores the slash-formatted date passed through
                    // DateFormatter.toRocDigits, while the view shows the slash form itself.
                    activity.request.startDate = DateFormatter.toRocDigits(DateFormatter.formatSlashDate(activity.datePicker.getSelectedTime()));
                    activity.startDateView.setText(DateFormatter.formatSlashDate(activity.datePicker.getSelectedTime()));
                    break;
                case R.id.endDate:
                    // endDate is assigned before the checks below, so it keeps the picked value
                    // even when the field text is left unchanged.
                    activity.endDate = activity.datePicker.getSelectedTime();
                    // The start text can be empty here because SearchDateChangeListener clears it
                    // whenever the start picker changes; both error cases still dismiss the
                    // dialog.
                    if (activity.startDateView.getText().toString().equals("")) {
                        DialogHelper.showAcknowledgeDialog(activity,"請先選擇查詢期間(起)");
                    } else if (activity.startDate.after(activity.endDate)) {
                        DialogHelper.showAcknowledgeDialog(activity,"查詢期間(起)應小於查詢期間(迄)");
                    } else {
                        activity.request.endDate = DateFormatter.toRocDigits(DateFormatter.formatSlashDate(activity.datePicker.getSelectedTime()));
                        activity.endDateView.setText(DateFormatter.formatSlashDate(activity.datePicker.getSelectedTime()));
                    }
                    break;
            }
            dialog.dismiss();
        }
    }
}
