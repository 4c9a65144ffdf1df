/*
 * Dialog button handler that dismisses the dialog and then calls TabNavigator.refreshCurrentTab(),
 * so the current tab is refreshed rather than the activity being finished here.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

import com.drateto.android.bk.tcb.TabNavigator;

class DismissClickListener implements DialogInterface.OnClickListener {

    final PersonalCTCardPayLogIn activity;

    DismissClickListener(PersonalCTCardPayLogIn activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TabNavigator.refreshCurrentTab();
    }
}
