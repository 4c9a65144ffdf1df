/*
 * Routes clicks on the confirm screen's buttons: confirm calls the page's onConfirm, cancel
 * refreshes the current tab, and any other id does nothing. Every click is reported as handled.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;

class ConfirmClickListener extends ViewClickListener {
    final ConfirmBaseActivity page;

    ConfirmClickListener(ConfirmBaseActivity activity, Context context) {
        super(context);
        page = activity;
    }

    @Override
    protected boolean onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.confirmButton:
                page.onConfirm();
                break;
            case R.id.cancelButton:
                //页面重新整理
                TabNavigator.refreshCurrentTab();
                break;
            default:
                break;
        }
        return true;
    }
}
