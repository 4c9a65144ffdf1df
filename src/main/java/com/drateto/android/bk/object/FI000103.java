/*
 * Stores thirteen scalar values that set writes by key and get reads back. It also holds thirty
 * parallel per-row arrays that init creates with one common length and setItem fills one cell at a
 * time. The scalar and array key sets are disjoint, so each method ignores keys that belong to the
 * other. No value is normalised: null goes in and can come back out of get unchanged.
 * getTelegramID returns a fixed id.
 */
package com.drateto.android.bk.object;

public class FI000103 extends Data
  implements IData
{
  /**
   * The scalar fields have no initializer and stay null until set.
   */
  public String custId;
  public String transCode;
  public String fundCode;
  public String startDate;
  public String endDate;
  public String fundName;
  public String riskRank;
  public String fundType;
  /**
   * totalRowCount through sortDirection are kept as plain strings; no code here parses them as
   * numbers.
   */
  public String totalRowCount;
  public String pageSize;
  public String pageNumber;
  public String sortColName;
  public String sortDirection;
  /**
   * From investType down to divideFactor, all arrays are parallel: index i in each refers to the
   * same row, and after init every array has arraySize slots.
   */
  public String[] investType;
  public String[] investDesc;
  public String[] transType;
  public String[] transTypeDesc;
  public String[] enrollDate;
  public String[] iNCurrency;
  public String[] vACurrency;
  public String[] purchRate;
  public String[] unit1;
  public String[] netValue;
  public String[] purchAmnt;
  public String[] serviceFee1;
  public String[] purchTotalAmnt;
  public String[] redeemType;
  public String[] outFundCode;
  public String[] outFundName;
  public String[] inFundCode;
  public String[] inFundName;
  public String[] inNetValue;
  public String[] unit2;
  public String[] shortLineAmt;
  public String[] deferredAmt;
  public String[] serviceFee2;
  public String[] redeemAcnt;
  public String[] distrDate;
  public String[] distrAmount;
  public String[] beforeUnit;
  public String[] afterUnit;
  public String[] mergerRate;
  public String[] divideFactor;
  /**
   * Slot count set by init; 0 means init has not run yet or ran with size 0.
   */
  public int arraySize = 0;

  /**
   * Allocates all thirty arrays afresh with the given length, so rows from an earlier call are
   * discarded and every new slot starts as null.
   */
  public void init(int size)
  {
    this.arraySize = size;
    this.investType = new String[size];
    this.investDesc = new String[size];
    this.transType = new String[size];
    this.transTypeDesc = new String[size];
    this.enrollDate = new String[size];
    this.iNCurrency = new String[size];
    this.vACurrency = new String[size];
    this.purchRate = new String[size];
    this.unit1 = new String[size];
    this.netValue = new String[size];
    this.purchAmnt = new String[size];
    this.serviceFee1 = new String[size];
    this.purchTotalAmnt = new String[size];
    this.redeemType = new String[size];
    this.outFundCode = new String[size];
    this.outFundName = new String[size];
    this.inFundCode = new String[size];
    this.inFundName = new String[size];
    this.inNetValue = new String[size];
    this.unit2 = new String[size];
    this.shortLineAmt = new String[size];
    this.deferredAmt = new String[size];
    this.serviceFee2 = new String[size];
    this.redeemAcnt = new String[size];
    this.distrDate = new String[size];
    this.distrAmount = new String[size];
    this.beforeUnit = new String[size];
    this.afterUnit = new String[size];
    this.mergerRate = new String[size];
    this.divideFactor = new String[size];
  }

  /**
   * Names such as fundCode, fundName, riskRank and transCode are scalars here, stored once per
   * record. A null key throws NullPointerException, and an unknown key changes nothing.
   */
  public void set(String key, String value)
  {
    if (key.equals("custId"))
      this.custId = value;
    if (key.equals("transCode"))
      this.transCode = value;
    if (key.equals("fundCode"))
      this.fundCode = value;
    if (key.equals("startDate"))
      this.startDate = value;
    if (key.equals("endDate"))
      this.endDate = value;
    if (key.equals("fundName"))
      this.fundName = value;
    if (key.equals("riskRank"))
      this.riskRank = value;
    if (key.equals("fundType"))
      this.fundType = value;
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
   * Example: after init(2), setItem("unit1", 1, v) writes the second row, while
   * setItem("fundCode", 0, v) does nothing because fundCode is a scalar key. An index of 2 or more
   * throws ArrayIndexOutOfBoundsException, and calling this before init throws
   * NullPointerException.
   */
  public void setItem(String key, int index, String value)
  {
    if (key.equals("investType"))
      this.investType[index] = value;
    if (key.equals("investDesc"))
      this.investDesc[index] = value;
    if (key.equals("transType"))
      this.transType[index] = value;
    if (key.equals("transTypeDesc"))
      this.transTypeDesc[index] = value;
    if (key.equals("enrollDate"))
      this.enrollDate[index] = value;
    if (key.equals("iNCurrency"))
      this.iNCurrency[index] = value;
    if (key.equals("vACurrency"))
      this.vACurrency[index] = value;
    if (key.equals("purchRate"))
      this.purchRate[index] = value;
    if (key.equals("unit1"))
      this.unit1[index] = value;
    if (key.equals("netValue"))
      this.netValue[index] = value;
    if (key.equals("purchAmnt"))
      this.purchAmnt[index] = value;
    if (key.equals("serviceFee1"))
      this.serviceFee1[index] = value;
    if (key.equals("purchTotalAmnt"))
      this.purchTotalAmnt[index] = value;
    if (key.equals("redeemType"))
      this.redeemType[index] = value;
    if (key.equals("outFundCode"))
      this.outFundCode[index] = value;
    if (key.equals("outFundName"))
      this.outFundName[index] = value;
    if (key.equals("inFundCode"))
      this.inFundCode[index] = value;
    if (key.equals("inFundName"))
      this.inFundName[index] = value;
    if (key.equals("inNetValue"))
      this.inNetValue[index] = value;
    if (key.equals("unit2"))
      this.unit2[index] = value;
    if (key.equals("shortLineAmt"))
      this.shortLineAmt[index] = value;
    if (key.equals("deferredAmt"))
      this.deferredAmt[index] = value;
    if (key.equals("serviceFee2"))
      this.serviceFee2[index] = value;
    if (key.equals("redeemAcnt"))
      this.redeemAcnt[index] = value;
    if (key.equals("distrDate"))
      this.distrDate[index] = value;
    if (key.equals("distrAmount"))
      this.distrAmount[index] = value;
    if (key.equals("beforeUnit"))
      this.beforeUnit[index] = value;
    if (key.equals("afterUnit"))
      this.afterUnit[index] = value;
    if (key.equals("mergerRate"))
      this.mergerRate[index] = value;
    if (key.equals("divideFactor"))
      this.divideFactor[index] = value;
  }

  /**
   * Starts from "", so an unknown key yields "". A known key that was never set yields null, and
   * no per-row value can be read back through this method.
   */
  public String get(String key)
  {
    String value = "";
    if (key.equals("custId"))
      value = this.custId;
    if (key.equals("transCode"))
      value = this.transCode;
    if (key.equals("fundCode"))
      value = this.fundCode;
    if (key.equals("startDate"))
      value = this.startDate;
    if (key.equals("endDate"))
      value = this.endDate;
    if (key.equals("fundName"))
      value = this.fundName;
    if (key.equals("riskRank"))
      value = this.riskRank;
    if (key.equals("fundType"))
      value = this.fundType;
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

  /**
   * Returns the same constant on every call, whatever the fields hold.
   */
  public String getTelegramID()
  {
    return "fi000103";
  }
}
