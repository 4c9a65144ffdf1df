/*
 * Runs a search for the last 30 days with one tap. The start date is 30 days before now and the
 * end date is today; both are written into the date views as yyyy/MM/dd. They are then passed,
 * converted by UiHelper.toRocDate, to SearchPeriodTrans.startSearchResult with firstParam,
 * transCode and lastParam.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.UiHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MonthRangeClickListener implements OnClickListener {

    private final TextView startDateView;
    private final TextView endDateView;
    private final String firstParam;
    private final String transCode;
    private final String lastParam;
    final SearchPeriodTrans owner;
    
    MonthRangeClickListener(SearchPeriodTrans owner, 
            TextView startDateView, TextView endDateView, String firstParam,
            String transCode, String lastParam) {
        this.owner = owner;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.firstParam = firstParam;
        this.transCode = transCode;
        this.lastParam = lastParam;
    }

    @Override
    public void onClick(View v) {
        // 一月的秒
        final long monthSecond = 30 * 24 * 60 * 60;
        // 30 * 24 * 60 * 60 = 2,592,000 seconds. The current time is cut to whole seconds, moved
        // back by that amount and turned back into milliseconds for Date.
        long tempStartDate = (System.currentTimeMillis() / 1000 - monthSecond) * 1000;
        String startDate = new SimpleDateFormat("yyyy/MM/dd")
                .format(new Date(tempStartDate));
        tempStartDate = System.currentTimeMillis();
        String endDate = new SimpleDateFormat("yyyy/MM/dd")
                .format(new Date(tempStartDate));

        // The views are updated before the search starts, so the date fields show the range that
        // was sent.
        startDateView.setText("" + startDate);
        endDateView.setText("" + endDate);

        List<String> args = new ArrayList<String>();

        args.add(firstParam);
        args.add(transCode);
        // Dates are sent through toRocDate; the argument order matches the week listener:
        // firstParam, transCode, start, end, lastParam.
        args.add(UiHelper.toRocDate(startDate));
        args.add(UiHelper.toRocDate(endDate));
        args.add(lastParam);
        owner.startSearchResult(transCode, args);
    }
}
