/*
 * Submits a deposit deferral from the confirmation screen. It reads the eight strings in the
 * "currentAndSavesToDeferral" extra and converts them through the owner's mapping methods into an
 * F6000102 request. It hands that request to owner.submitWithHandler, together with a
 * DeferralResultHandler built on this listener.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;
import android.widget.Button;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F6000102;

import java.util.ArrayList;

class ConfirmTransferClickListener implements View.OnClickListener {
  final ConfirmCurrentAndSavesToDeferral owner;
  private final Button                   submitButton;

  ConfirmTransferClickListener(ConfirmCurrentAndSavesToDeferral owner,
      Button submitButton) {
    this.owner = owner;
    this.submitButton = submitButton;
  }

  @Override
  public void onClick(View v) {
    // validateInput runs only when the update check is on; with it off, the request is built
    // without validation.
    if (!AppConfig.getUpdateCheck() || owner.validateInput()) {
      // 獲取輸入的資訊
      ArrayList<String> deferralInput = owner.getIntent().getExtras().getStringArrayList(
          "currentAndSavesToDeferral");

      F6000102 data = new F6000102();
      data.inteAccnt = deferralInput.get(0);
      // 轉期類別
      data.transfrType = owner.mapDepositType(deferralInput.get(1));
      // 轉期次數
      data.transfrTimes = deferralInput.get(2).replace("個月", "");
      // 利率
      data.transfrRateType = owner.mapRateType(deferralInput.get(3));
      // 到期後作法
      data.autoTransCode = owner.mapMaturityType(deferralInput.get(4));
      // 存單面額
      String tempAmount = deferralInput.get(5);
      // The amount is counted in units of ten thousand, so "5" becomes "50000"; the text must
      // parse as an integer and the product must fit in an int.
      tempAmount = String.valueOf(Integer.parseInt(tempAmount) * 10000);
      data.transfrAmount = tempAmount;
      data.businessType = deferralInput.get(6);
      data.trnsToken = deferralInput.get(7);

      DeferralResultHandler handler = new DeferralResultHandler(this);
      owner.submitWithHandler(submitButton, data, handler);
    }
  }
}
