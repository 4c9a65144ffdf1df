/*
 * Plain holder pairing a display title with its value.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.model;

/**
 * Purchase options.
 */
public class PurchaseOption {

  public String title;
  public String value;
}
