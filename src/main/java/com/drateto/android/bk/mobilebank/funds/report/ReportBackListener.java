/*
 * Calls goBack on the CentralManageReport when the attached view is clicked, and returns true so
 * the click counts as handled.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;

class ReportBackListener extends ViewClickListener {
    final CentralManageReport report;

    ReportBackListener(CentralManageReport report, Context context) {
        super(context);
        this.report = report;
    }

    @Override
    protected boolean onViewClicked(View view) {
        report.goBack();
        return true;
    }
}
