/*
 * Starts a transaction search over the dates in two TextViews. Both are parsed as yyyy/MM/dd. An
 * input-error dialog is shown for a missing or unparsable start or end date, or for a start after
 * the end. Otherwise SearchPeriodTrans.startSearchResult receives firstParam, transCode, start,
 * end and lastParam, with both dates converted by UiHelper.toRocDate.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vc.android.security.component.diagnostics.Debuk;

/**
 * <pre>
 *
 * 自訂查詢日期
 * </pre>
 */
class DateRangeSearchListener implements OnClickListener {

    private final TextView startDateView;
    private final TextView endDateView;
    private final String firstParam;
    private final String transCode;
    private final String lastParam;
    final SearchPeriodTrans owner;
    
    DateRangeSearchListener(SearchPeriodTrans owner, 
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

        List<String> args = new ArrayList<String>();
        String startDate = startDateView.getText().toString();
        String endDate = endDateView.getText().toString();

        // 檢查查詢日期格式
        Date start = null;
        Date end = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        // If the start text fails to parse, the end is never parsed, so both stay null and only
        // the start-date dialog is shown.
        try {
            start = format.parse(startDate);
            end = format.parse(endDate);
        } catch (ParseException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        if (start == null) {
            // 開始時間為空
            DialogHelper.showDefaultMessageDialog(owner, "輸入錯誤",
                    "請先選取查詢起日");
            return;
        }

        if (end == null) {
            // 結束時間為空
            DialogHelper.showDefaultMessageDialog(owner, "輸入錯誤",
                    "請先選取查詢迄日");
            return;
        }
        if (start != null && end != null) {
            long tmpStartDate = start.getTime() / 1000;
            long tmpEndDate = end.getTime() / 1000;
            // Dates are compared in whole seconds. A date that falls exactly at second 0 of the
            // epoch is replaced by the current time before the comparison.
            tmpStartDate = tmpStartDate == 0 ? System.currentTimeMillis() / 1000
                    : tmpStartDate;
            tmpEndDate = tmpEndDate == 0 ? System.currentTimeMillis() / 1000
                    : tmpEndDate;
            // 開始時間大於結束時間，則不合法，警示使用者
            if (tmpStartDate > tmpEndDate) {
                // Equal start and end dates pass, since only a start later than the end is
                // rejected.
                DialogHelper.showDefaultMessageDialog(owner, "輸入錯誤",
                        "查詢起日應小於查詢迄日,且在兩個月之內");

                return;
            }

            args.add(firstParam);
            args.add(transCode);
            // 將時間轉換成民國年
            args.add(UiHelper.toRocDate(startDate));
            args.add(UiHelper.toRocDate(endDate));
            args.add(lastParam);
            owner.startSearchResult(transCode, args);
        }
    }
}
