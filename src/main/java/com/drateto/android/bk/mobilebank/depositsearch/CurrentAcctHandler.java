/*
 * Fetches and renders the current or savings account transaction list one page at a time. A
 * message with no object requests a page: F2100101 when owner.currentType is true, F2100105
 * otherwise. A reply becomes AccountItem rows appended to owner.items, followed by a trailing null
 * entry that stands for the loading cell. The handler shares owner.items, pageIndex, pageSize and
 * requested with CurrentAndSavesAcct, and resets requested only while more rows remain.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.F2100101;
import com.drateto.android.bk.object.F2100105;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;

import java.text.NumberFormat;
import java.util.Locale;

class CurrentAcctHandler extends Handler {
    
    final CurrentAndSavesAcct owner;
    
    CurrentAcctHandler(CurrentAndSavesAcct owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null object means there is no reply to render, so the next page is requested instead.
        if (msg.obj == null) {
            if(owner.currentType) {
                owner.requestPage(new F2100101());
            } else {
                owner.requestPage(new F2100105());
            }
            
            return;
        }
        
        // When owner.handleResult reports true, the reply is left to it and no rows or views are
        // touched.
        if (owner.handleResult(msg.obj)) {
            return;
        }

        TextView tv = (TextView) owner.findViewById(R.id.time);
        String revtime = SessionInfo.getInstance().getDateTime();
        tv.setText(DateFormatter.formatSessionTime(revtime));

        // One currency formatter serves the whole reply. Row amounts use its output with "NT" and
        // "$" stripped, while the header balance keeps it unstripped.
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
        
        // 移除loading cell
        if (owner.items.size() > 0)
            owner.items.remove(owner.items.size() - 1);

        // detailCount stays 0 for a reply of any other type, which still reaches the no-data check
        // below when pageIndex is 2.
        int detailCount = 0;
        if (msg.obj instanceof F2100101) {
            F2100101 data = (F2100101) msg.obj;
            detailCount = data.detailCount;

            for (int i = 0; i < detailCount; i++) {
                CurrentAndSavesAcct.AccountItem item = owner.new AccountItem();
                item.setTransactionDate(data.transDate[i]);
                item.setSummary(data.digest[i]);
                item.setBankName(data.rcvBankName[i]);
                item.setCheckBankNameNumber(data.checkNumber[i]);
                item.setNotation(data.remarks[i]);
                item.setWithdrawAccount(data.withdraw[i]);
                item.setDepositAccount(data.deposit[i]);

                // format to currency
                String amount = "";
                // A blank balance becomes 0 instead of being parsed, so the row still shows an
                // amount.
                if (owner.isBlank(data.balance1[i])) {
                    amount = nf.format(Double.valueOf("0")).replace("NT", "")
                            .replace("$", "");
                } else {
                    amount = nf.format(Double.valueOf(data.balance1[i]))
                            .replace("NT", "").replace("$", "");
                }
                item.setSurplusAccount(amount);

                // On pageIndex 2, the first row's balance fills the header. A blank value shows
                // as zero.
                if (i == 0 && owner.pageIndex == 2) {
                    // format to currency
                    tv = (TextView) owner.findViewById(R.id.currentAccountBalance);
                    tv.setText(nf.format(Double.valueOf(owner.isBlank(data.balance1[i]) ? "0" : data.balance1[i])));
                }

                owner.items.add(item);
            }

            // 加入 loading cell
            owner.items.add(null);
            // A null totalRowCount removes the loading cell just added, so no further page is
            // offered.
            if (data.totalRowCount != null) {
                // 如果資料總量小於或等於目前頁數*單頁資料量
                // 那就不用再準備新的 loading cell
                if (Integer.parseInt(data.totalRowCount) <= ((owner.pageIndex - 1) * owner.pageSize)) {
                    owner.items.remove(owner.items.size()-1);
                } else {
                    owner.requested = false;
                }
            } else {
                owner.items.remove(owner.items.size()-1);
            }

        } else if (msg.obj instanceof F2100105) {
            F2100105 data = (F2100105) msg.obj;

            detailCount = data.detailCount;

            for (int i = 0; i < detailCount; i++) {
                CurrentAndSavesAcct.AccountItem item = owner.new AccountItem();
                item.setTransactionDate(data.transDate[i]);
                item.setSummary(data.digest[i]);
                item.setBankName(data.rcvBankName[i]);
                item.setCheckBankNameNumber(data.checkNumber[i]);
                item.setNotation(data.remarks[i]);
                item.setWithdrawAccount(data.withdraw[i]);
                item.setDepositAccount(data.deposit[i]);

                // format to currency
                String amount = "";
                if (owner.isBlank(data.balance1[i])) {
                    amount = nf.format(Double.valueOf("0")).replace("NT", "")
                            .replace("$", "");
                } else {
                    amount = nf.format(Double.valueOf(data.balance1[i]))
                            .replace("NT", "").replace("$", "");
                }
                item.setSurplusAccount(amount);

                // Same header update as the F2100101 branch: when pageIndex is 2, the first row's
                // balance, or zero when it is blank, fills currentAccountBalance.
                if (i == 0 && owner.pageIndex == 2) {
                    // format to currency
                    tv = (TextView) owner.findViewById(R.id.currentAccountBalance);
                    tv.setText(nf.format(Double.valueOf(owner.isBlank(data.balance1[i]) ? "0" : data.balance1[i])));
                }

                owner.items.add(item);
            }

            // 加入 loading cell
            owner.items.add(null);
            if (data.totalRowCount != null) {
                // 如果資料總量小於目前頁數*單頁資料量
                // 那就不用再準備新的 loading cell
                if (Integer.parseInt(data.totalRowCount) < ((owner.pageIndex - 1) * owner.pageSize)) {
                    owner.items.remove(owner.items.size()-1);
                } else {
                    owner.requested = false;
                }
            } else {
                owner.items.remove(owner.items.size()-1);
            }
        }

        // The adapter is notified once, after all row and loading-cell changes.
        owner.adapter.notifyDataSetChanged();

        // 到總覽明細
        ImageView toTotalCollect = (ImageView) owner.findViewById(R.id.toTotalCollect);
        // A new listener is set on every rendered reply, replacing the earlier one on the same
        // view.
        toTotalCollect.setOnClickListener(new ToTotalCollectClickListener(this));
        
        // The no-data dialog appears only when the reply had no rows and pageIndex is 2.
        if (detailCount == 0 && owner.pageIndex == 2) {
            DialogHelper.showDefaultMessageDialog(owner,
                    owner.getString(R.string.result_of_search_title),
                    "無符合之資料，請更換查詢條件。");
        }
        
        // The null-object and handled-result paths return before this call, so only rendered
        // replies hide the loading view here.
        owner.hideLoading();
    }

    
}
