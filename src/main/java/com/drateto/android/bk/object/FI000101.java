/*
 * Stores one custId plus eight parallel item arrays that initItem creates together, one slot per
 * item. set and setItem store a null value as given. get returns custId, which is null until set
 * is called with that key.
 */
package com.drateto.android.bk.object;

public class FI000101 extends Data
  implements IData
{
  public String custId;
  public String[] inCurrency;
  public String[] reward;
  public String[] invenAmount;
  public String[] addIntAmount;
  public String[] aheadAmount;
  public String[] refAmount;
  public String[] refProfit;
  public String[] onTheWayPrice;
  public int arraySize = 0;

  /**
   * Must be called before setItem. Calling it again replaces all eight arrays and drops earlier
   * items.
   */
  public void initItem(int size)
  {
    this.arraySize = size;
    this.inCurrency = new String[size];
    this.reward = new String[size];
    this.invenAmount = new String[size];
    this.addIntAmount = new String[size];
    this.aheadAmount = new String[size];
    this.refAmount = new String[size];
    this.refProfit = new String[size];
    this.onTheWayPrice = new String[size];
  }

  public void set(String key, String value) {
    if (key.equals("custId"))
      this.custId = value; 
  }

  /**
   * index must be below the size given to initItem, else ArrayIndexOutOfBoundsException. A key
   * that is not one of the eight array names is ignored.
   */
  public void setItem(String key, int index, String value) {
    if (key.equals("inCurrency"))
      this.inCurrency[index] = value;
    if (key.equals("reward"))
      this.reward[index] = value;
    if (key.equals("invenAmount"))
      this.invenAmount[index] = value;
    if (key.equals("addIntAmount"))
      this.addIntAmount[index] = value;
    if (key.equals("aheadAmount"))
      this.aheadAmount[index] = value;
    if (key.equals("refAmount"))
      this.refAmount[index] = value;
    if (key.equals("refProfit"))
      this.refProfit[index] = value;
    if (key.equals("onTheWayPrice"))
      this.onTheWayPrice[index] = value; 
  }

  public String get(String key) { String value = "";
    if (key.equals("custId"))
      value = this.custId; 
    return value; }

  public String getTelegramID() {
    return "fi000101";
  }
}
