/*
 * On click, shows the owner's empty confirmation when AppConfig.getUpdateCheck() is true, and
 * otherwise reloads the current tab through TabNavigator.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.TabNavigator;

/** 確認存款按鈕監聽器 */
class ConfirmDepositClickListener implements View.OnClickListener {
    final ConfirmForeignDepositTransfer owner;

    ConfirmDepositClickListener(ConfirmForeignDepositTransfer parent) {
        owner = parent;
    }

    @Override
    public void onClick(View v) {
        {
            if (AppConfig.getUpdateCheck()) {
                owner.showEmptyConfirm();
            } else {
                // With update checking off, no confirmation is shown; the tab is simply reloaded.
                TabNavigator.refreshCurrentTab();
            }
        }
    }
}
