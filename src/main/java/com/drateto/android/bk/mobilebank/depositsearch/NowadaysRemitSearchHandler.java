/*
 * Builds the list of accounts returned by a remittance search in NowadaysRemitSearch, one page at
 * a time. A null obj requests a page. Otherwise handleResponse gets the first look, and an
 * unhandled F2000401 is appended as RemitSearchRecord rows. The trailing null sentinel and the
 * loading flag follow the same totalRowCount rules as the insufficient-deposit handler.
 * RemitSearchItemClickListener ignores taps on that null entry.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F2000401;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class NowadaysRemitSearchHandler extends Handler {
	final NowadaysRemitSearch search;

	NowadaysRemitSearchHandler(final NowadaysRemitSearch search) {
		super();
		this.search = search;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.obj == null) {
			search.requestSearchPage();
		} else if (!(search.handleResponse(msg.obj))) {
			if (msg.obj != null && msg.obj instanceof F2000401) {
				F2000401 data = (F2000401) msg.obj;
				TextView time = (TextView) search.findViewById(R.id.time);
				time.setText(DateFormatter.formatDateTime(SessionInfo
						.getInstance().getDateTime()));

				if (search.remitRecords.size() != 0) {
					search.remitRecords.remove(search.remitRecords.size() - 1);
				}
				int size = data.detailCount;
				
				for (int i = 0; i < size; i++) {
					NowadaysRemitSearch.RemitSearchRecord menu = search.new RemitSearchRecord();
					menu.setBranch(data.branch[i]);
					menu.setDepositType(data.acctType[i]);
					menu.setBalanceAccount(data.account[i]);
					menu.setBalanceAmount(data.balance[i]);
					menu.setDate(data.lastTransDay[i]);
					search.remitRecords.add(menu);
				}
				search.remitRecords.add(null);
				search.searchAdapter.notifyDataSetChanged();
				if (data.totalRowCount != null) {
					search.totalCount = Integer
							.parseInt(data.totalRowCount);
					// With pageSize 10 and pageNumber 2, a total of 10 or fewer means every row is
					// already listed, so the sentinel is removed.
					if (search.totalCount <= ((search.pageNumber - 1) * (search.pageSize))) {
						search.remitRecords.remove(search.remitRecords.size() - 1);
					}
					else if (search.totalCount <= search.pageSize) {
						search.remitRecords.remove(search.remitRecords.size() - 1);
					} else {
						search.loading = false;
					}
				} else {
					search.remitRecords.remove(search.remitRecords.size() - 1);
				}
				search.listView.setAdapter(search.searchAdapter);
				search.dismissLoadingDialog();
				
				// The empty-result message comes after the list and loading dialog are updated. It
				// only informs the user and leaves the screen open, unlike the detail handler.
				if (size == 0 && search.pageNumber == 2) {
					DialogHelper.showDefaultMessageDialog(search, search.getString(R.string.result_of_search_title), search.getString(R.string.result_of_search_null));
				}
			}
		}
	}

}
