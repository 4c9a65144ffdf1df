/*
 * Shows each date-picker change in the shared static selectedTimeView as a slash-formatted date,
 * whatever view id or validity flag comes with it.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import com.drateto.android.bk.genview.DateChangeListener;
import com.drateto.android.bk.genview.DialogContainerFactory;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.util.Calendar;

class DateSelectListener implements DateChangeListener {

    final PurchaseActivity purchaseActivity;

    DateSelectListener(PurchaseActivity purchaseActivity) {
        this.purchaseActivity = purchaseActivity;
    }

    @Override
    public void onDateChanged(int viewId, boolean valid, Calendar selectCalendar) {
        DialogContainerFactory.selectedTimeView.setText(DateFormatter.formatSlashDate(selectCalendar));
    }
}
