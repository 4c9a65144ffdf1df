/*
 * Completion callback for the confirm request; it opens FundList from the confirm activity without
 * finishing it or refreshing the tab.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.content.Intent;

import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.tcb.ui.DataLoader;

class FundListCallback implements DataLoader.Callback {

  final BaseConfirmActivity activity;

  FundListCallback(BaseConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
    activity.startActivity(new Intent(activity, FundList.class));
  }
}
