/*
 * Reacts to picker updates by showing the selected time in
 * DialogContainerFactory.selectedTimeView. It records in owner.selectedTimeValid whether that time
 * is not later than now, the flag TimePickDialogListener checks before accepting a date.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.DatePickerView2;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class TimeUpdateHandler extends Handler {
    
    final SearchPeriodTrans owner;
    private final DatePickerView2 timePicker;
    
    TimeUpdateHandler(SearchPeriodTrans owner, DatePickerView2 timePicker) {
        super();
        this.owner = owner;
        this.timePicker = timePicker;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        DialogContainerFactory.selectedTimeView.setText(
                DateFormatter.formatDisplayTime(
                        timePicker.getSelectedTime()));
        
        // 選取的時間晚於現在則不合法
        if (timePicker.getSelectedTime().getTimeInMillis() >
                System.currentTimeMillis()) {
            // For a future time, the picker's updates are restarted and the flag is cleared, so
            // the confirm button does nothing.
            timePicker.startUpdates();
            owner.selectedTimeValid = false;
            
        } else {
            owner.selectedTimeValid = true;
        }
    }
}
