/*
 * Gates the amount field until a fund target is chosen. With base info and fund-list info both
 * loaded but the target text empty, it hides the keyboard, makes the field unfocusable, clears it
 * and shows a prompt.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.view.View;

import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.ViewUtils;

class FocusClickListener implements View.OnClickListener {

  final PurchaseActivity activity;

  FocusClickListener(PurchaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if ((activity.baseInfo != null)
        && (activity.fundListInfo != null)
        && (activity.selectFundsTarget.getText().toString().equals(""))) {
      ViewUtils.hideSoftInput(activity);
      activity.amountInput.setFocusable(false);
      activity.amountInput.setFocusableInTouchMode(false);
      activity.amountInput.setText("");
      DialogHelper.showAcknowledgeDialog(activity, "請先選擇「基金標的」。");
    } else {
      activity.amountInput.setFocusable(true);
      activity.amountInput.setFocusableInTouchMode(true);
    }
  }
}
