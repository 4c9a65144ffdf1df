/*
 * Search screen whose list step opens PayList, passing the current searchData as a parcelable.
 */
package com.drateto.android.bk.mobilebank.hospital.pay;

import com.drateto.android.bk.mobilebank.hospital.SearchTreatmentPay;
import com.drateto.android.bk.navigation.ActivityLauncher;

public class PayPeriod extends SearchTreatmentPay
{
  @Override
  protected void openTreatmentList()
  {
    ActivityLauncher.startActivityWithParcelable(this, PayList.class, this.searchData);
  }
}
