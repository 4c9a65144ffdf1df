/*
 * Routes a tap on a CheckTotalDeposit list row to the next screen. Time-deposit rows, with summary
 * FD or XF, open DeferralDetail with a four-string list. Every other row opens SearchPeriodTrans
 * with the row's summary, account and branch.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

class CheckTotalItemClickListener implements OnItemClickListener {

    final CheckTotalDeposit owner;
    
    CheckTotalItemClickListener(CheckTotalDeposit owner) {
        this.owner = owner;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // An empty or missing item list, and a null row, are ignored, so taps on placeholder
        // entries do nothing.
        if (owner.items == null || owner.items.size() <= 0) {
            return;
        }

        if (owner.items.get(position) == null) {
            return;
        }

        CheckTotalDeposit.DepositItem item = (CheckTotalDeposit.DepositItem) owner.items.get(position);

        // 判別點選的交易(定存說明)
        if (item.getSummary().equals("FD") || item.getSummary().equals("XF")) {
            // Order matters: DeferralDetailHandler reads index 0 as the branch, 1 as the account
            // and 3 as the balance. Dashes are stripped from the account here.
            ArrayList<String> data = new ArrayList<String>();
            // 將資料傳到定存明細頁面
            // 分行
            data.add(item.getBankBranch());
            // 帳號
            data.add(item.getBankAccount().replace("-", ""));
            // 說明
            data.add(item.getSummary());
            // 餘額
            data.add(item.getBalance());
            // 進入定存明細頁面
            owner.startDepositListActivity(DeferralDetail.class, data);
        } else {
            // 進入交易查詢
            owner.startDepositActivity(SearchPeriodTrans.class,
                    item.getSummary(), item.getBankAccount(),
                    item.getBankBranch());
        }

    }
}
