/*
 * Refreshes the current tab through TabNavigator.refreshCurrentTab whenever the attached view is
 * clicked, for the result-screen activity the listener is created with.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

/**
 * OnClickListener that refreshes the current tab.
 */
class DismissMessageListener implements View.OnClickListener {

    DismissMessageListener(ResultOfForeignInterruptCurrentAndSaves activity) {
        this.activity = activity;
    }

    final ResultOfForeignInterruptCurrentAndSaves activity;

    @Override
    public void onClick(View v) {
        TabNavigator.refreshCurrentTab();
    }
}
