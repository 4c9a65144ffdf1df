/*
 * Action run after the fallback error message in BasePurchaseActivity: it refreshes the current
 * tab, then opens FundList from the purchase activity.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.Intent;

import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.ui.UiHelper;

class FundListRedirectCallback implements UiHelper.ActionCallback {

  final BasePurchaseActivity activity;

  FundListRedirectCallback(BasePurchaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void perform() {
    TabNavigator.refreshCurrentTab();
    activity.startActivity(new Intent(activity, FundList.class));
  }
}
