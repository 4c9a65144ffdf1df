/*
 * Back-button handler for the nav bar. It calls CommonAcctSetting.goBack, which finishes that
 * screen.
 */
package com.drateto.android.bk.mobilebank.hospital_insurance_helper;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final CommonAcctSetting setting;

    BackClickListener(CommonAcctSetting setting)
    {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        setting.goBack();
    }
}
