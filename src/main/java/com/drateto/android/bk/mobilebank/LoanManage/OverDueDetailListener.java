package com.drateto.android.bk.mobilebank.LoanManage;

import android.view.View;

/**
 * Opens the overdue-debit detail screen, passing the pending periods and loanAccountInfo.
 */
class OverDueDetailListener implements View.OnClickListener {
    final PayLoginHandler activity;

    OverDueDetailListener(PayLoginHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loginScreen.startAccountActivity(OverDueDebitDetail.class, activity.loginScreen.pendingList, activity.loginScreen.loanAccountInfo);
    }
}
