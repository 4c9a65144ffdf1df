/*
 * Finishes the SmartReportBalanceDetail screen when the attached view is clicked, and returns true
 * to mark the click handled.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class DetailBackListener extends ViewClickListener {
    final SmartReportBalanceDetail detail;

    DetailBackListener(SmartReportBalanceDetail detail, Context context) {
        super(context);
        this.detail = detail;
    }

    @Override
    protected boolean onViewClicked(View view) {
        detail.finish();
        return true;
    }
}
