/*
 * Opens CentralManageReportDetail for a tapped detail row and passes that row as a Parcelable.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.navigation.ActivityLauncher;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
    final CentralManageReport report;

    ReportItemClickListener(CentralManageReport report) {
        this.report = report;
    }

    @Override
    public void onItemClick(AdapterView parent, View view,
            int position, long id) {
        switch (report.currentView) {
            case Detail:
                // Taps in overview mode, on the null load-more placeholder, or at positions beyond
                // detailList do nothing.
                if (position < report.detailList.size() && report.detailList.get(position) != null)
                    ActivityLauncher.startActivityWithParcelable(report,
                            CentralManageReportDetail.class,
                            (Parcelable) report.detailList.get(position));
                break;
        }
    }
}
