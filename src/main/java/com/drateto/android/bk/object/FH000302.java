/*
 * Holds public string fields and a raw infoDetail list, plus a nested InfoDetail class pairing an
 * infoMenu and an infoUrl value. getTelegramID returns a fixed id.
 */
package com.drateto.android.bk.object;

import java.util.ArrayList;

public class FH000302 extends Data
  implements IData
{
  public String hospitalId;
  public String branchId;
  public String hospitalName;
  public String branchName;
  public String gUrl;
  public String note1;
  public String note2;
  public String note3;
  public String gCode;
  public String eBillTrns;
  public String icCardTrns;
  /**
   * These two fields start as "", unlike the other string fields here, which start as null.
   */
  public String creditCardTrns = "";
  public String creditNoticeUrl = "";
  public String intraBankTrns;
  public String billLink;
  public String billLinkDesc;
  public String infoLink;
  public String infoLinkDesc;
  public ArrayList infoDetail = new ArrayList();

  public String getTelegramID()
  {
    return "fh000302";
  }

  public static class InfoDetail extends Data
  {
    public String infoMenu;
    public String infoUrl;
  }
}
