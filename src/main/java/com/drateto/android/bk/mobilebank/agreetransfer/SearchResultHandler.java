/*
 * Receives replies for the forward-transfer search screen and acts only on messages that
 * owner.handleMessage accepts. Message 88881051 opens the detail screen from owner.certInfo and
 * owner.selectedKey. A null payload asks for the next page. An F4000501 reply not taken by
 * owner.handleResponse becomes ForwardTransData rows. Paging state (searchKey, pageNumber,
 * pageSize, pageRequested) lives on the owner.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F4000501;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

/**
 * Handles search replies, adding a page to the owner's records list with a trailing null as the "more"
 * row.
 */
class SearchResultHandler
		extends
		Handler {
	final ForwardTransSearchAndWriteOff owner;
	
	SearchResultHandler(final ForwardTransSearchAndWriteOff owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.handleMessage(owner.messageHandler, msg)) {
			if (msg.what == 88881051) {
				owner.startDetailActivity(
						ConfrimWriteOffForwardTrans.class,
						owner.certInfo, owner.selectedKey);
			} else if (null == msg.obj) {
				owner.requestNextPage();
			} else if (!owner.handleResponse(msg.obj)
					&& null != msg.obj
					&& msg.obj instanceof F4000501) {
				F4000501 response = (F4000501) msg.obj;
				owner.searchKey = response.trnsToken;
				if (owner.records.size() != 0) {
					// Drops the last row, normally the null placeholder left by the previous page,
					// before new rows are appended.
					owner.records.remove(owner.records.size() - 1);
				}
				TextView time = (TextView) owner
						.findViewById(R.id.time);
				time.setText(SessionInfo.getInstance().getRocDate());
				owner.searchKey = response.trnsToken;
				int size = response.detailCount;
				for (int i = 0; i < size; i++) {
					// Each field comes from a parallel array at index i, so every array needs at
					// least detailCount entries.
					ForwardTransData order = new ForwardTransData();
					order.orderDate = response.orderDate[i];
					order.orderNo = response.orderNo[i];
					order.trnsfrDate = response.trnsfrDate[i];
					order.trnsfrOutAccnt = response.trnsfrOutAccnt[i];
					order.trnsfrInBank = response.trnsfrInBank[i];
					order.trnsfrInAccnt = response.trnsfrInAccnt[i];
					order.trnsfrAmount = response.trnsfrAmount[i];
					order.notePayee = response.notePayee[i];
					order.notePayer = response.notePayer[i];
					order.status = response.status[i];
					order.statusDesc = response.statusDesc[i];
					owner.records.add(order);
				}
				owner.records.add(null);
				owner.adapter.notifyDataSetChanged();
				if (null != response.totalRowCount) {
					// Keeps the placeholder only while more rows may exist. Example: pageSize 10
					// and pageNumber 3 give 20, so a totalRowCount of "15" removes it, while "25"
					// keeps it and clears pageRequested. A missing count removes it, and a
					// non-numeric one makes parseInt throw.
					if (Integer.parseInt(response.totalRowCount) < (owner.pageNumber - 1)
							* owner.pageSize) {
						owner.records.remove(owner.records.size() - 1);
					} else {
						owner.pageRequested = false;
					}
				} else {
					owner.records.remove(owner.records.size() - 1);
				}
				owner.dismissProgress();
				if (0 == size) {
					DialogHelper.showConfirmDialog(
							owner,
							owner.getString(R.string.result_of_search_title),
							owner.getString(R.string.result_of_search_null),
							new SearchNullDismissListener(this));
				}
				if (AppConfig.getUpdateCheck()) {
					owner.onResumeSetup();
				}
			}
		}
	}
}
