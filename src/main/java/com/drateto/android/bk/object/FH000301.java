/*
 * Holds a type value and a raw ArrayList named detail, whose elements are untyped, plus a nested
 * Hospital class of public string fields.
 */
package com.drateto.android.bk.object;

import java.util.ArrayList;

public class FH000301 extends Data
  implements IData
{
  public String type;
  public ArrayList detail = new ArrayList();

  public String getTelegramID()
  {
    return "fh000301";
  }

  public static class Hospital extends Data
  {
    public String count;
    public String otpSwitch;
    public String hospitalId;
    public String hospitalName;
    public String branch;
    public String url;
  }
}
