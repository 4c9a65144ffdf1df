/*
 * Runnable that starts Remarkctivity with the detail URL held in the shared PayResult.payData;
 * PayResult.openDetailUrl runs it only after checking that this URL is non-empty.
 */
package com.drateto.android.bk.mobilebank.hospital.pay;

import android.app.Activity;

import com.drateto.android.bk.mobilebank.hospital.Remarkctivity;
import com.drateto.android.bk.navigation.ActivityLauncher;

class OpenDetailTask implements Runnable
{
  final PayResult resultActivity;

  OpenDetailTask(PayResult resultActivity)
  {
    this.resultActivity = resultActivity;
  }

  @Override
  public void run()
  {
    ActivityLauncher.startActivityWithString((Activity) resultActivity, Remarkctivity.class, PayResult.payData.detailInfoURL);
  }
}
