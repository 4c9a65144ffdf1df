package com.drateto.android.bk.mobilebank.insurance;

/**
 * A service type with no numeric code, separate from AppInfoHelper.ServiceType.
 */
public class InsuranceServiceTypes
{
  public static enum ServiceType
  {
    Null, Hospital, Insurance;
  }
}
