/*
 * Receives paged results for the FundBalanceAuditNotify list and merges them into that screen's
 * shared items, adapter and paging fields. A message with no object asks the screen to request a
 * page. An FI000605 object that the screen's own handleResult does not claim is copied row by row
 * into AuditItem entries. A null entry stays at the end of the list while more pages may follow,
 * and requested is reset to false only in that case. An empty first page shows a dialog whose
 * button closes the screen.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.os.Handler;
import android.os.Message;

import com.drateto.android.bk.object.FI000605;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

class AuditResultHandler extends Handler {
    final FundBalanceAuditNotify notify;

    AuditResultHandler(FundBalanceAuditNotify notify) {
        this.notify = notify;
    }

    @Override
    public void handleMessage(Message msg) {
        if (null == msg.obj) {
            notify.requestPage();
        } else if (!notify.handleResult(msg.obj) && msg.obj != null && msg.obj instanceof FI000605) {
            FI000605 content = (FI000605) msg.obj;
            // Removes the current last entry so that the trailing null left by an earlier page is
            // not kept in the middle of the list.
            if (notify.items.size() != 0) {
                notify.items.remove(notify.items.size() - 1);
            }
            int len = content.arraySize;
            for (int i = 0; i < len; i++) {
                FundBalanceAuditNotify.AuditItem item = notify.new AuditItem();
                item.fundName = content.fundCode[i];
                item.fundNameSuffix = content.fundName[i];
                item.trustAccount = content.trustAcnt[i];
                item.tradeNo = content.tradeNo[i];
                item.currency = content.currency[i];
                item.capital = content.capital[i];
                item.incomeState = content.incomeState[i];
                item.reward = content.reward[i];
                notify.items.add(item);
            }
            notify.items.add(null);
            notify.adapter.notifyDataSetChanged();
            if (content.totalRowCount != null) {
                notify.totalRecords = Integer.parseInt(content.totalRowCount);
                // Example with pageSize 10 and pageIndex 3: a totalRecords of 18 is at most 20, so
                // the trailing null is removed; 25 passes both checks, so the null stays and
                // requested is cleared. parseInt throws on a non-numeric count.
                if (notify.totalRecords <= (notify.pageIndex - 1) * notify.pageSize) {
                    notify.items.remove(notify.items.size() - 1);
                } else if (notify.totalRecords <= notify.pageSize) {
                    notify.items.remove(notify.items.size() - 1);
                } else {
                    notify.requested = false;
                }
            } else {
                notify.items.remove(notify.items.size() - 1);
            }
            notify.list.setAdapter(notify.adapter);
            notify.hideLoading();
            if (len == 0 && notify.pageIndex == 2) {
                DialogHelper
                        .showConfirmDialog(notify,
                                notify.getString(R.string.result_of_search_title),
                                "目前查無停損/停利點資料",
                                new AuditRetryClickListener(this));
            }
        }
    }
}
