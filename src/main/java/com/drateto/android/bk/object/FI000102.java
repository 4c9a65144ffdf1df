/*
 * Stores six scalar values (custId, totalRowCount, pageSize, pageNumber, sortColName,
 * sortDirection) and nineteen parallel per-row arrays. init must be called before setItem, since
 * it creates every array with the same length and records that length in arraySize. set and get
 * handle only the six scalar keys, and setItem handles only the array keys, so a key passed to the
 * wrong method is silently dropped. Values, including null, are stored as given.
 */
package com.drateto.android.bk.object;

public class FI000102 extends Data
  implements IData
{
  public String custId;
  public String totalRowCount;
  public String pageSize;
  public String pageNumber;
  public String sortColName;
  public String sortDirection;
  public String[] fundCode;
  public String[] fundName;
  public String[] investType;
  public String[] investDesc;
  public String[] iNCurrency;
  public String[] invenAmount;
  public String[] reward;
  public String[] riskRank;
  public String[] enrollDate;
  public String[] transCode;
  public String[] refRate;
  public String[] unit;
  public String[] netValueDate;
  public String[] refNetValue;
  public String[] refAmount;
  public String[] addIntAmount;
  public String[] aheadAmount;
  public String[] onTheWayPrice;
  public String[] refProfit;
  /**
   * Length given to the last init call; it stays 0 until then.
   */
  public int arraySize = 0;

  /**
   * Each call replaces all nineteen arrays, so rows set earlier are lost, and every new slot
   * starts as null.
   */
  public void init(int size)
  {
    this.arraySize = size;
    this.fundCode = new String[size];
    this.fundName = new String[size];
    this.investType = new String[size];
    this.investDesc = new String[size];
    this.iNCurrency = new String[size];
    this.invenAmount = new String[size];
    this.reward = new String[size];
    this.riskRank = new String[size];
    this.enrollDate = new String[size];
    this.transCode = new String[size];
    this.refRate = new String[size];
    this.unit = new String[size];
    this.netValueDate = new String[size];
    this.refNetValue = new String[size];
    this.refAmount = new String[size];
    this.addIntAmount = new String[size];
    this.aheadAmount = new String[size];
    this.onTheWayPrice = new String[size];
    this.refProfit = new String[size];
  }

  /**
   * Values such as pageSize and pageNumber are kept as strings and are never parsed or checked
   * here. A null key throws NullPointerException.
   */
  public void set(String key, String value)
  {
    if (key.equals("custId"))
      this.custId = value;
    if (key.equals("totalRowCount"))
      this.totalRowCount = value;
    if (key.equals("pageSize"))
      this.pageSize = value;
    if (key.equals("pageNumber"))
      this.pageNumber = value;
    if (key.equals("sortColName"))
      this.sortColName = value;
    if (key.equals("sortDirection"))
      this.sortDirection = value;
  }

  /**
   * Example: after init(3), setItem("fundCode", 2, v) fills the last row, while index 3 throws
   * ArrayIndexOutOfBoundsException. Keys must match exactly, including the capitalised iNCurrency.
   */
  public void setItem(String key, int index, String value)
  {
    if (key.equals("fundCode"))
      this.fundCode[index] = value;
    if (key.equals("fundName"))
      this.fundName[index] = value;
    if (key.equals("investType"))
      this.investType[index] = value;
    if (key.equals("investDesc"))
      this.investDesc[index] = value;
    if (key.equals("iNCurrency"))
      this.iNCurrency[index] = value;
    if (key.equals("invenAmount"))
      this.invenAmount[index] = value;
    if (key.equals("reward"))
      this.reward[index] = value;
    if (key.equals("riskRank"))
      this.riskRank[index] = value;
    if (key.equals("enrollDate"))
      this.enrollDate[index] = value;
    if (key.equals("transCode"))
      this.transCode[index] = value;
    if (key.equals("refRate"))
      this.refRate[index] = value;
    if (key.equals("unit"))
      this.unit[index] = value;
    if (key.equals("netValueDate"))
      this.netValueDate[index] = value;
    if (key.equals("refNetValue"))
      this.refNetValue[index] = value;
    if (key.equals("refAmount"))
      this.refAmount[index] = value;
    if (key.equals("addIntAmount"))
      this.addIntAmount[index] = value;
    if (key.equals("aheadAmount"))
      this.aheadAmount[index] = value;
    if (key.equals("onTheWayPrice"))
      this.onTheWayPrice[index] = value;
    if (key.equals("refProfit"))
      this.refProfit[index] = value;
  }

  /**
   * Returns null for a known key that was never set, since these fields have no initial value, and
   * "" for an unknown key. Item arrays cannot be read through this method.
   */
  public String get(String key)
  {
    String value = "";
    if (key.equals("custId"))
      value = this.custId;
    if (key.equals("totalRowCount"))
      value = this.totalRowCount;
    if (key.equals("pageSize"))
      value = this.pageSize;
    if (key.equals("pageNumber"))
      value = this.pageNumber;
    if (key.equals("sortColName"))
      value = this.sortColName;
    if (key.equals("sortDirection"))
      value = this.sortDirection;
    return value;
  }

  public String getTelegramID()
  {
    return "fi000102";
  }
}
