/*
 * Confirm-button handler for the date picker dialog. It closes the dialog and writes the picked
 * date, formatted by DateFormatter.formatDate, into displayView. It does this only when the choice
 * is valid and no wheel is scrolling.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.widget.TextView;

import com.drateto.android.bk.genview.DatePickerView2;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class TimePickDialogListener implements OnClickListener {

    final SearchPeriodTrans owner;
     
    private final DatePickerView2 timePicker;
    private final TextView displayView;
    
    TimePickDialogListener(SearchPeriodTrans owner, 
            DatePickerView2 timePicker, TextView displayView) {
        this.owner = owner;
        this.timePicker = timePicker;
        this.displayView = displayView;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // TimeUpdateHandler sets owner.selectedTimeValid. While the picked time is after now, the
        // click leaves the dialog open.
        if (!owner.selectedTimeValid) {
            return;
        }
        
        // 任一欄位仍在捲動時不關閉
        if (timePicker.yearSwitcher.scrolling ||
                timePicker.monthSwitcher.scrolling ||
                timePicker.daySwitcher.scrolling) {
            return;
        }

        dialog.dismiss();
        
        displayView.setText(
                DateFormatter.formatDate(timePicker.getSelectedTime()));
    }
}
