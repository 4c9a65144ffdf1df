/*
 * Date-change callback that writes each new date, in slash format, into the shared
 * DialogContainerFactory.selectedTimeView. The id and valid arguments are not read, so every
 * change is displayed.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.Calendar;

/**
 * <code>RedeemDateChangeListener</code> responds to changes in the date being set.
 */
class RedeemDateChangeListener implements DateChangeListener {

    final FundsConvertActivity activity;

    @Override
    public void onDateChanged(int id, boolean valid, Calendar date) {
        DialogContainerFactory.selectedTimeView.setText(DateFormatter.formatSlashDate(date));
    }

    RedeemDateChangeListener(FundsConvertActivity activity) {
        this.activity = activity;
    }
}
