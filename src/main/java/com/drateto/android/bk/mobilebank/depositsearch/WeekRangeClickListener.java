/*
 * Runs a search for the last seven days with one tap. The start is seven days before now and the
 * end is today; both are written to the date views as yyyy/MM/dd. They are sent to
 * SearchPeriodTrans.startSearchResult after UiHelper.toRocDate, alongside the firstParam,
 * transCode and lastParam fixed at construction.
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

/**
 * <pre>
 * 查詢最近一週
 * </pre>
 */
class WeekRangeClickListener implements OnClickListener {
    
    private final TextView startDateView;
    private final TextView endDateView;
    private final String firstParam;
    private final String transCode;
    private final String lastParam;
    final SearchPeriodTrans owner;
    
    WeekRangeClickListener(
            SearchPeriodTrans owner, 
            TextView startDateView, 
            TextView endDateView,  
            String firstParam,
            String transCode, 
            String lastParam) {
        this.owner = owner;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.firstParam = firstParam;
        this.transCode = transCode;
        this.lastParam = lastParam;
    }

    @Override
    public void onClick(View v) {
        // 一週的秒
        final long weekSecond = 7 * 24 * 60 * 60;
        // 7 * 24 * 60 * 60 = 604,800 seconds. Subtracting it from the current whole-second time
        // and multiplying by 1000 gives the start instant in milliseconds.
        long tempStartDate = (System.currentTimeMillis() / 1000 - weekSecond) * 1000;
        String startDate = new SimpleDateFormat("yyyy/MM/dd")
                .format(new Date(tempStartDate));
        // The end reads the clock again, so its base time can differ from the start's by the few
        // milliseconds in between.
        tempStartDate = System.currentTimeMillis();
        String endDate = new SimpleDateFormat("yyyy/MM/dd")
                .format(new Date(tempStartDate));

        startDateView.setText("" + startDate);
        endDateView.setText("" + endDate);

        List<String> args = new ArrayList<String>();

        args.add(firstParam);
        args.add(transCode);
        // The request carries dates converted to ROC dates by toRocDate, while the views keep the
        // yyyy/MM/dd text.
        args.add(UiHelper.toRocDate(startDate));
        args.add(UiHelper.toRocDate(endDate));
        args.add(lastParam);
        owner.startSearchResult(transCode, args);
    }
}
