/*
 * Dismisses the dialog and finishes the CentralManageReport reached through the handler; this is
 * the button listener of the report's empty-result dialog.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.DialogInterface;

class ReportDialogListener implements DialogInterface.OnClickListener {
    final CentralManageReportHandler handler;

    ReportDialogListener(CentralManageReportHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.report.finish();
    }
}
