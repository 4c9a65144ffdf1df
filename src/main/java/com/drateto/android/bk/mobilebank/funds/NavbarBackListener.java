/*
 * Click handler for the FundBalanceAuditNotify screen: the left navigation bar button closes the
 * screen, and any other view id does nothing. onViewClicked returns true for every view, including
 * the ids it ignores.
 */
package com.drateto.android.bk.mobilebank.funds;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.tcb.R;

class NavbarBackListener extends ViewClickListener {
    final FundBalanceAuditNotify notify;

    NavbarBackListener(FundBalanceAuditNotify notify, Context context) {
        super(context);
        this.notify = notify;
    }

    @Override
    protected boolean onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.phone_tab_navbar_left_button:
                notify.close();
                break;
            default:
                break;
        }
        return true;
    }
}
