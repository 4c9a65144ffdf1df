/*
 * Converts an FI000305 response into DetailRow entries for a SmartReportBalanceDetail screen.
 * FundErrorHandler looks at the payload first and ends handling when it returns true. Otherwise
 * each index of the response's parallel arrays becomes one row, the rows replace the adapter's
 * data and the loading indicator is hidden. An empty result then shows a dialog whose button
 * closes the screen.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.FundErrorHandler;
import com.drateto.android.bk.object.FI000305;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

class DetailHandler extends Handler {
    final SmartReportBalanceDetail detail;

    DetailHandler(SmartReportBalanceDetail detail) {
        this.detail = detail;
    }

    @Override
    public void handleMessage(Message msg) {
        // A true result skips the rows, the adapter update and hideLoading below.
        if (FundErrorHandler.handleReturnCodeForActivity(msg.obj, detail)) {
            return;
        }

        ArrayList list = new ArrayList();

        // Any payload the error handler does not claim is cast as FI000305; a different type
        // throws ClassCastException.
        FI000305 result = (FI000305) msg.obj;

        // Each array is read at indices 0 to arraySize-1 and must hold at least that many entries.
        for (int i = 0; i < result.arraySize; i++) {
            SmartReportBalanceDetail.DetailRow row = detail.new DetailRow();

            row.fundCode = result.fundCodeArray[i];
            row.fundName = result.fundName[i];
            row.refProfit = result.refProfit[i];
            row.reward = result.reward[i];
            row.invenAmount = result.invenAmount[i];
            row.unit = result.unit[i];
            row.refRate = result.refRate[i];
            row.refAmount = result.refAmount[i];
            row.refNetValue = result.refNetValue[i];
            row.netValueDate = result.netValueDate[i];
            row.addIntAmount = result.addIntAmount[i];
            row.aheadAmount = result.aheadAmount[i];
            row.onTheWayPrice = result.onTheWayPrice[i];

            list.add(row);
        }

        // If setData throws, the error is logged and the adapter is not attached, but loading is
        // still hidden and the empty check still runs.
        try {
            detail.itemAdapter.setData(list);

            detail.listView.setAdapter(detail.itemAdapter);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        detail.hideLoading();

        int count = result.arraySize;

        if (count == 0) {
            DialogHelper.showConfirmDialog(detail,
                    detail.getString(R.string.result_of_search_title),
                    detail.getString(R.string.result_of_search_null),
                    new DetailDialogListener(this));
        }
    }
}
