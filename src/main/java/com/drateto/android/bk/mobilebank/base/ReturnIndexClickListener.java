/*
 * Click listener for the result screen's return button: any click, whatever the view, refreshes
 * the current tab and is reported as handled.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.Context;
import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class ReturnIndexClickListener extends ViewClickListener {
    final TransResultActivity page;

    ReturnIndexClickListener(TransResultActivity activity, Context context) {
        super(context);
        page = activity;
    }

    @Override
    protected boolean onViewClicked(View v) {
        TabNavigator.refreshCurrentTab();
        return true;
    }
}
