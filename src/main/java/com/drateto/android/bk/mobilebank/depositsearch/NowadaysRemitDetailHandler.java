/*
 * Appends pages of remittance detail records to the NowadaysRemitDetail list. A null obj triggers
 * requestRemitDetails. Otherwise detail.handleResponse sees the response first, and only an
 * unhandled F2000402 is processed here. Like the other paging handlers, it keeps a null sentinel
 * at the end of the list while more rows remain. It clears loading when another page may be
 * fetched.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F2000402;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class NowadaysRemitDetailHandler extends Handler {
	final NowadaysRemitDetail detail;

	NowadaysRemitDetailHandler(final NowadaysRemitDetail detail) {
		super();
		this.detail = detail;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.obj == null) {
			detail.requestRemitDetails();
		} else if (!(detail.handleResponse(msg.obj))) {
			if (msg.obj != null && msg.obj instanceof F2000402) {
				if (detail.remitRecords.size() != 0) {
					detail.remitRecords.remove(detail.remitRecords.size() - 1);
				}
				F2000402 data = (F2000402) msg.obj;
				int size = data.detailCount;
				// Unlike the search handlers, an empty page raises the dialog whatever pageNumber
				// is, and its button finishes the screen through FinishDialogListener2.
				if (size == 0) {
					DialogHelper.showConfirmDialog(detail,
							detail.getString(R.string.result_of_search_title),
							detail.getString(R.string.result_of_search_null),
							new FinishDialogListener2(this));
				}

				TextView time = (TextView) detail.findViewById(R.id.time);
				time.setText(DateFormatter.formatDateTime(SessionInfo
						.getInstance().getDateTime()));

				for (int i = 0; i < size; i++) {
					// Each parallel array in the response is indexed by i, so every one must hold
					// at least detailCount entries.
					NowadaysRemitDetail.RemitDetailRecord menu = detail.new RemitDetailRecord();
					menu.setDate(data.importDate[i]);
					menu.setTime(data.importTime[i]);
					menu.setAmount(data.importBal[i]);
					menu.setGiver(data.importer[i]);
					menu.setAccountNo(data.remitBank[i]);
					menu.setBank(data.remitBankName[i]);
					menu.setStatus(data.accountType[i]);
					menu.setNotes(data.accountTypeDesc[i]);
					detail.remitRecords.add(menu);
				}
				detail.remitRecords.add(null);
				detail.detailAdapter.notifyDataSetChanged();
				if (data.totalRowCount != null) {
					detail.totalCount = Integer
							.parseInt(data.totalRowCount);
					// This test uses a strict less-than. With pageSize 10 and pageNumber 3, a
					// total of exactly 20 passes to the next check; 20 is above pageSize, so
					// loading is cleared and the sentinel stays.
					if (detail.totalCount < ((detail.pageNumber - 1) * (detail.pageSize))) {
						detail.remitRecords.remove(detail.remitRecords.size() - 1);
					} else if (detail.totalCount <= detail.pageSize) {
						detail.remitRecords.remove(detail.remitRecords.size() - 1);
					} else {
						detail.loading = false;
					}
				} else {
					detail.remitRecords.remove(detail.remitRecords.size() - 1);
				}
				detail.listView.setAdapter(detail.detailAdapter);
				detail.dismissLoadingDialog();
			}
		}
	}

}
