/*
 * Feeds pages of insufficient-deposit results into the InsufficiencyDepositSearch list. A message
 * with a null obj asks the activity to request a page. Any other obj goes first to
 * activity.handleResponse, and only when that returns false is an F2000301 page appended here.
 * While more pages may follow, the list keeps a null sentinel as its last element. Each page
 * removes the old sentinel, adds its rows and re-adds one, then drops it again when totalRowCount
 * is missing or shows the end has been reached.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F2000301;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

class InsufficiencyDepositSearchHandler extends Handler {
	final InsufficiencyDepositSearch activity;

	InsufficiencyDepositSearchHandler(final InsufficiencyDepositSearch activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.obj == null) {
			activity.requestPage();
		} else if (!(activity.handleResponse(msg.obj))) {
			if (msg.obj != null
					&& msg.obj instanceof F2000301) {
				F2000301 data = (F2000301) msg.obj;
				// The trailing null left by the previous page is dropped before rows are appended,
				// so exactly one sentinel stays at the end.
				if (activity.items.size() != 0) {
					activity.items.remove(activity.items.size() - 1);
				}
				TextView insufficientAmount = (TextView) activity
						.findViewById(R.id.insufficientAmount);
				TextView time = (TextView) activity.findViewById(R.id.time);
				insufficientAmount.setText(""
						+ (AmountFormatter.formatAmountNoCents(data.totalAmount)));
				time.setText(DateFormatter.formatDateTime(SessionInfo.getInstance().getDateTime()));
				int length = (data.detailCount);
				// An empty page is reported only when pageNumber is 2. The dialog's button
				// finishes the screen through FinishDialogListener, and the list is still rebuilt
				// below.
				if (length == 0 && activity.pageNumber == 2) {
					DialogHelper.showConfirmDialog(activity,
							activity.getString(R.string.result_of_search_title),
							activity.getString(R.string.result_of_search_null),
							new FinishDialogListener(this));
				}
				for (int i = 0; i < length; i++) {
					// activity.new is required because InsufficiencyDepositItem is an inner class
					// bound to the activity instance.
					InsufficiencyDepositSearch.InsufficiencyDepositItem menu = activity.new InsufficiencyDepositItem();
					// 记录日期
					menu.setDate(data.date[i]);
					// 账号
					menu.setAccount(data.acctNo[i]);
					// 支票号
					menu.setCheckNumber(data.checkNo[i]);
					// 金额
					menu.setAmount(data.amount[i]);
					activity.items.add(menu);
				}
				// This null is the sentinel that marks more data; the checks below decide whether
				// it stays.
				activity.items.add(null);
				activity.adapter.notifyDataSetChanged();
				if (data.totalRowCount != null) {
					activity.totalCount = Integer
							.parseInt(data.totalRowCount);
					// Example with pageSize 10 and pageNumber 3: a total of 20 or fewer leaves no
					// rows beyond the pages already fetched, so the sentinel is removed.
					if (activity.totalCount <= ((activity.pageNumber - 1) * (activity.pageSize))) {
						activity.items.remove(activity.items.size() - 1);
					}
					else if (activity.totalCount <= activity.pageSize) {
						activity.items.remove(activity.items.size() - 1);
					} else {
						// Only when the total exceeds both limits does requested become false; the
						// sentinel stays in the list.
						activity.requested = false;
					}
				} else {
					// Without totalRowCount the data is treated as complete, so the sentinel goes
					// and requested is left unchanged.
					activity.items.remove(activity.items.size() - 1);
				}
				activity.listView.setAdapter(activity.adapter);
				activity.hideProgress();
			}
		}
	}

}
