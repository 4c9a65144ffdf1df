/*
 * Holds a flat set of twelve string fields written and read by key name, with no item arrays. set
 * replaces a null value with "" and ignores unknown keys, while get returns "" for any key it does
 * not know.
 */
package com.drateto.android.bk.object;

public class FH000207 extends Data
  implements IData
{
  public String custId = "";
  public String hospitalId = "";
  public String branchId = "";
  public String refNo = "";
  public String amount = "";
  public String sendSeqNo = "";
  public String txType = "";
  public String payNo = "";
  public String payType = "";
  public String acctIdTo = "";
  public String payDt = "";
  public String mac = "";

  /**
   * Key names must match the field names exactly, including case, so "payDT" would be ignored. A
   * null key throws NullPointerException.
   */
  public void set(String key, String value)
  {
    if (value == null)
      value = "";
    if (key.equals("custId"))
      this.custId = value;
    if (key.equals("hospitalId"))
      this.hospitalId = value;
    if (key.equals("branchId"))
      this.branchId = value;
    if (key.equals("refNo"))
      this.refNo = value;
    if (key.equals("amount"))
      this.amount = value;
    if (key.equals("payDt"))
      this.payDt = value;
    if (key.equals("sendSeqNo"))
      this.sendSeqNo = value;
    if (key.equals("txType"))
      this.txType = value;
    if (key.equals("payNo"))
      this.payNo = value;
    if (key.equals("payType"))
      this.payType = value;
    if (key.equals("acctIdTo"))
      this.acctIdTo = value;
    if (key.equals("mac"))
      this.mac = value;
  }

  /**
   * Every field starts as "" and set never stores null, so get returns a non-null string unless a
   * field was assigned null directly.
   */
  public String get(String key)
  {
    String value = "";
    if (key.equals("custId"))
      value = this.custId;
    if (key.equals("hospitalId"))
      value = this.hospitalId;
    if (key.equals("branchId"))
      value = this.branchId;
    if (key.equals("refNo"))
      value = this.refNo;
    if (key.equals("amount"))
      value = this.amount;
    if (key.equals("payDt"))
      value = this.payDt;
    if (key.equals("sendSeqNo"))
      value = this.sendSeqNo;
    if (key.equals("txType"))
      value = this.txType;
    if (key.equals("payNo"))
      value = this.payNo;
    if (key.equals("payType"))
      value = this.payType;
    if (key.equals("acctIdTo"))
      value = this.acctIdTo;
    if (key.equals("mac"))
      value = this.mac;
    return value;
  }

  public String getTelegramID()
  {
    return "fh000207";
  }
}
