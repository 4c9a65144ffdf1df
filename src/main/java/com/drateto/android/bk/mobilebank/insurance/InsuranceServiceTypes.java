/*
 * Declares a three-value enum, Null, Hospital and Insurance, with no other members.
 */
package com.drateto.android.bk.mobilebank.insurance;

public class InsuranceServiceTypes
{
  public static enum ServiceKind
  {
    Null, Hospital, Insurance;
  }
}
