/*
 * Hospital function screen reused for insurance, changing only its subtitle to the insurance
 * service label.
 */
package com.drateto.android.bk.mobilebank.insurance;

import com.drateto.android.bk.mobilebank.hospital.HospitalFunction;

public class InsuranceFunction extends HospitalFunction
{
  @Override
  protected String getSubtitle()
  {
    return "產壽險服務";
  }
}
