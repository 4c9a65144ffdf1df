/*
 * Processes SmartReportBalance responses, choosing the branch from msg.what read as a FunctionType
 * ordinal. Overview responses become OverviewRow entries appended to owner.overviewItems and bound
 * to the list. Detail responses are paged: each page is appended to detailItems, and a trailing
 * null placeholder stays while more rows remain. The handler reads and writes the owner's
 * pageNumber, pageSize, totalRowCount and loading fields. Every non-null response goes through
 * owner.handleResult first, and a true result ends handling without hiding the loading indicator.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.funds.report.FundsFunctionList.FunctionType;
import com.drateto.android.bk.mobilebank.funds.report.SmartReportBalance.OverviewRow;
import com.drateto.android.bk.object.FI000303;
import com.drateto.android.bk.object.FI000304;
import com.drateto.android.bk.parcel.SmartReportDetailData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

class SmartReportBalanceHandler extends Handler {

	final SmartReportBalance owner;

	SmartReportBalanceHandler(SmartReportBalance owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (FunctionType.fromOrdinal(msg.what)) {
		case OverView:

			// A null response goes on to the hideLoading call at the end; an error response stops
			// here.
			if (msg.obj == null) {
				break;
			}
			// A true result returns at once, skipping the hideLoading call at the end.
			if (owner.handleResult(msg.obj)) {
				return;
			}

			// Rows are built only if the screen is still in overview mode; if the user has
			// switched to detail mode, the response is dropped.
			if (owner.viewMode == FunctionType.OverView) {
				FI000303 data = (FI000303) msg.obj;
				// Rows are appended, not replaced, so each overview response adds to the rows
				// already in the list.
				for (int i = 0; i < data.arraySize; ++i) {
					OverviewRow row = new OverviewRow();
					row.inCurrency = data.inCurrency[i];
					row.reward = data.reward[i];
					row.invenAmount = data.invenAmount[i];
					row.addIntAmount = data.addIntAmount[i];
					row.aheadAmount = data.aheadAmount[i];
					row.refAmount = data.refAmount[i];
					row.refProfit = data.refProfit[i];
					row.onTheWayPrice = data.onTheWayPrice[i];

					owner.overviewItems.add(row);
				}
				try {
					owner.overviewAdapter.setData(owner.overviewItems);
					owner.listView.setAdapter(owner.overviewAdapter);
				} catch (UnsupportedTypeException e) {
					Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
				}
			}
			break;
		case Detail:
			// A null detail response asks the owner for the next page and returns without hiding
			// loading.
			if (msg.obj == null) {
				owner.loadNextPage();
				return;
			} else if (owner.handleResult(msg.obj)) {
				return;
			} else if (msg.obj instanceof FI000304) {
				FI000304 data = (FI000304) msg.obj;
				// Drops the null placeholder left by the previous page before the new rows are
				// appended.
				if (owner.detailItems.size() != 0)
					owner.detailItems.remove(owner.detailItems.size() - 1);
				int dataSize = data.arraySize;
				for (int i = 0; i < dataSize; ++i) {
					SmartReportDetailData detailItem = new SmartReportDetailData();
					detailItem.fundCode = data.fundCode[i];
					detailItem.fundName = data.fundName[i];
					detailItem.enrollDate = data.enrollDate[i];
					detailItem.inCurrency = data.inCurrency[i];
					detailItem.spoint1T = data.spoint1T[i];
					detailItem.spoint2T = data.spoint2T[i];
					detailItem.invenAmountT = data.invenAmountT[i];
					detailItem.refProfitT = data.refProfitT[i];
					detailItem.rewardT = data.rewardT[i];
					detailItem.trustAcnt = data.trustAcnt[i];
					detailItem.transCode = data.transCode[i];
					owner.detailItems.add(detailItem);
				}
				// Adds the placeholder after the page; the totalRowCount checks below remove it
				// again when no more rows remain.
				owner.detailItems.add(null);
				owner.detailAdapter.notifyDataSetChanged();

				if (data.totalRowCount != null) {
					owner.totalRowCount = Integer.parseInt(data.totalRowCount);
					// Example with pageSize 10 and pageNumber 3: a total of 18 gives 18 <= 20, so
					// the placeholder is removed. A total of 25 passes both checks, so the
					// placeholder stays and loading is cleared. Any total of 10 or less also
					// removes the placeholder.
					if (owner.totalRowCount <= (owner.pageNumber - 1)
							* owner.pageSize) {
						owner.detailItems
								.remove(owner.detailItems.size() - 1);
					} else if (owner.totalRowCount <= owner.pageSize) {
						owner.detailItems
								.remove(owner.detailItems.size() - 1);
					} else {
						// Only this branch clears loading, so the flag stays set once all rows are
						// in.
						owner.loading = false;
					}
				} else
					owner.detailItems.remove(owner.detailItems.size() - 1);

				// pageNumber 2 at this point marks the first page, so the adapter is attached
				// then; later pages only notify the adapter.
				if (owner.viewMode == FunctionType.Detail && owner.pageNumber == 2)
					owner.listView.setAdapter(owner.detailAdapter);
				else
					owner.detailAdapter.notifyDataSetChanged();

				owner.hideLoading();

				// An empty first page shows a confirmation dialog whose button finishes the
				// activity.
				if (dataSize == 0 && owner.pageNumber == 2) {
					DialogHelper.showConfirmDialog(owner,
							owner.getString(R.string.result_of_search_title),
							owner.getString(R.string.result_of_search_null),
							new SmartReportBalanceDialogListener(this));
				}
			} else {
				// Any other object type returns without hiding loading.
				return;
			}
			break;
		default:
			break;
		}
		owner.hideLoading();
	}

}
