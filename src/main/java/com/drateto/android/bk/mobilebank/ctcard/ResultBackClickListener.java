/*
 * Click handler for a view on the card payment result screen; each click calls
 * TabNavigator.refreshCurrentTab() and does nothing else.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;

import com.drateto.android.bk.tcb.TabNavigator;

class ResultBackClickListener implements View.OnClickListener {

    final ResultOfCTCardPay payResult;

    ResultBackClickListener(ResultOfCTCardPay payResult) {
        this.payResult = payResult;
    }

    @Override
    public void onClick(View view) {
        TabNavigator.refreshCurrentTab();
    }
}
