/*
 * Hospital function info screen reused for insurance. The subtitle is 返回 when hospitalId is WWU
 * and the hospital name otherwise, and getActivity returns this screen.
 */
package com.drateto.android.bk.mobilebank.insurance;

import android.app.Activity;

import com.drateto.android.bk.mobilebank.hospital.HospitalFunctionInfo;

public class InsuranceFunctionInfo extends HospitalFunctionInfo
{
  @Override
  protected String getSubtitle()
  {
    return this.hospitalInfo.hospitalId.equals("WWU") ? "返回" : this.hospitalInfo.hospitalName;
  }

  @Override
  protected Activity getActivity()
  {
    return this;
  }
}
