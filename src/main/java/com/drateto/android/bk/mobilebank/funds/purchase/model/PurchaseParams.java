/*
 * Plain holder of purchase fields, all kept as strings with no validation.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.model;

/**
 * Purchase parameters.
 */
public class PurchaseParams {

  public String status;
  public String fundName;
  public String fundCode;
  public String amount;
  public String channel;
  public String date;
}
