/*
 * Turns server responses for a CentralManageReport into list rows; msg.what holds a FunctionType
 * ordinal that picks the branch. OverView copies the parallel arrays of an FI000301 into
 * OverviewItem rows and binds them to the shared list. Detail appends a page of FI000302 rows to
 * detailList and ends it with a null load-more placeholder, which stays only while more rows
 * remain. A Detail message with no object asks for the next page instead of carrying one, and both
 * branches let report.handleResult stop handling first.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.report.FundsFunctionList.FunctionType;
import com.drateto.android.bk.object.FI000301;
import com.drateto.android.bk.object.FI000302;
import com.drateto.android.bk.parcel.CentralManageReportDetailData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class CentralManageReportHandler extends Handler {
    final CentralManageReport report;

    CentralManageReportHandler(CentralManageReport report) {
        this.report = report;
    }

    @Override
    public void handleMessage(Message msg) {
        // Senders must set what to a FunctionType ordinal; fromOrdinal maps it back.
        FunctionType functionType = FunctionType.fromOrdinal(msg.what);

        switch (functionType) {
            case OverView:
                if (msg.obj == null) {
                    break;
                }

                // A true result ends handling here and skips the final hideLoading call.
                if (report.handleResult(msg.obj)) {
                    return;
                }

                // Rows are built only while the overview is the visible mode; otherwise the
                // response is dropped and only the loading indicator is hidden.
                if (report.currentView == FunctionType.OverView) {

                    FI000301 res = (FI000301) msg.obj;

                    // Each array is read at indices 0 to arraySize-1, so every array must hold at
                    // least arraySize entries; rows are appended to whatever overviewList already
                    // holds.
                    for (int i = 0; i < res.arraySize; i++) {
                        CentralManageReport.OverviewItem row = report.new OverviewItem();

                        row.inCurrency = res.inCurrency[i];
                        row.reward = res.reward[i];
                        row.invenAmount = res.invenAmount[i];
                        row.addIntAmount = res.totalDividend[i];
                        row.aheadAmount = res.aheadAmount[i];
                        row.refAmount = res.refAmount[i];
                        row.refProfit = res.refProfit[i];
                        row.onTheWayPrice = res.onTheWayPrice[i];

                        report.overviewList.add(row);
                    }

                    // If setData throws, the error is logged and the adapter is not attached.
                    try {
                        report.overviewAdapter.setData(report.overviewList);

                        report.listView.setAdapter(report.overviewAdapter);
                    } catch (UnsupportedTypeException e) {
                        Debuk.WriteLine(VerifyConstants.verifyCode,
                                e.getMessage());
                    }
                }
                break;
            case Detail:
                if (msg.obj == null) {
                    // A missing payload means another page is wanted, so handling ends before
                    // hideLoading.
                    report.requestDetailPage();

                    return;
                }

                if (report.handleResult(msg.obj)) {
                    return;
                }

                if (msg.obj == null || msg.obj instanceof FI000302 == false) {
                    return;
                }

                FI000302 res = (FI000302) msg.obj;

                // Drop the previous load-more placeholder before appending.
                if (report.detailList.size() != 0) {
                    report.detailList.remove(report.detailList.size() - 1);
                }

                int count = res.arraySize;

                for (int i = 0; i < count; i++) {
                    CentralManageReportDetailData row = new CentralManageReportDetailData();

                    row.caseId = res.caseId[i];
                    row.caseName = res.caseName[i];
                    row.investType = res.investType[i];
                    row.investDesc = res.investDesc[i];
                    row.iNCurrency = res.iNCurrency[i];
                    row.refProfit = res.refProfit[i];
                    row.reward = res.reward[i];
                    row.enrollDate = res.enrollDate[i];
                    row.trustAcnt = res.trustAcnt[i];
                    row.transCode = res.transCode[i];

                    report.detailList.add(row);
                }

                // The placeholder is appended every time and removed below when no further page is
                // expected.
                report.detailList.add(null);
                report.detailAdapter.notifyDataSetChanged();

                if (res.totalRowCount != null) {
                    report.totalCount = Integer.parseInt(res.totalRowCount);

                    // Example with pageSize 20: at pageNumber 3, (3-1)*20 = 40, so a total of 40
                    // drops the placeholder while a total of 45 moves on to the next check.
                    if (report.totalCount <= (report.pageNumber - 1)
                            * report.pageSize) {
                        report.detailList.remove(report.detailList.size() - 1);
                    } else {
                        // A total that fits in one page, such as 15 with pageSize 20, also drops
                        // the placeholder. Only when the placeholder stays is loading cleared, so
                        // that another page can be requested.
                        if (report.totalCount <= report.pageSize) {
                            report.detailList.remove(report.detailList.size() - 1);
                        } else {
                            report.loading = false;
                        }
                    }
                } else {
                    // Without a total the placeholder is removed, so no more pages are requested.
                    report.detailList.remove(report.detailList.size() - 1);
                }

                // pageNumber 2 is treated as the first loaded page, when the detail adapter gets
                // attached; later pages only refresh it.
                if (report.currentView == FunctionType.Detail && report.pageNumber == 2) {
                    report.listView.setAdapter(report.detailAdapter);
                } else {
                    report.detailAdapter.notifyDataSetChanged();
                }

                report.hideLoading();

                // An empty first page shows a dialog whose button finishes the report through
                // ReportDialogListener.
                if (count == 0 && report.pageNumber == 2) {
                    DialogHelper.showConfirmDialog(report,
                            report.getString(R.string.result_of_search_title),
                            report.getString(R.string.result_of_search_null),
                            new ReportDialogListener(this));
                }
                break;
        }

        report.hideLoading();
    }
}
