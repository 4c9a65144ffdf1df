/*
 * Holds one record of string values that callers write and read by key name, plus three parallel
 * item arrays (accountId, dateTime, amount) that share one index per item. set and get map each
 * known key to its field; set ignores unknown keys and get returns "" for them. initItem must run
 * before setItem, because it creates the arrays and records arraySize. get("details") later uses
 * arraySize to turn every item into an XML fragment. getTelegramID gives a fixed id for the
 * record.
 */
package com.drateto.android.bk.object;

import java.lang.reflect.Array;

public class FH000205 extends Data
  implements IData
{
  public Array details;
  public String sendSeqNo = "";
  public String refNo = "";
  public String rcode = "";
  public String rcMsg = "";
  public String bankIdFrom = "";
  public String acctIdFrom = "";
  public String trnsDt = "";
  public String dueDt = "";
  public String txnSeqNo = "";
  public String payTxnFee = "";
  public String mac = "";
  public String custId = "";
  public String hospitalId = "";
  public String branchId = "";
  public String trnsRsltCode = "";
  public String hostCode = "";
  public String hostCodeMsg = "";
  public String trnsDttm = "";
  public String recordDate = "";
  public String stan = "";
  public String trnsNo = "";
  public String personId = "";
  public String trnsOutBank = "";
  public String trnsOutBankName = "";
  public String trnsOutAcct = "";
  public String totalCount = "";
  public String totalAmount = "";
  public String trnsFee = "";
  public String sumAmount = "";
  public String detailInfoURL = "";
  /**
   * accountId, dateTime and amount are parallel: slot i of each belongs to item i, and initItem
   * creates all three together with the same length.
   */
  public String[] accountId;
  public String[] dateTime;
  public String[] amount;
  /**
   * Count of item slots made by the last initItem call. It stays 0 until then, which keeps
   * get("details") from touching the still-null arrays.
   */
  public int arraySize = 0;

  /**
   * Replaces all three item arrays with new empty ones of the given length, so items stored
   * earlier are dropped. A size of 0 yields empty arrays, and a negative size throws
   * NegativeArraySizeException.
   */
  public void initItem(int size)
  {
    this.arraySize = size;
    this.accountId = new String[size];
    this.dateTime = new String[size];
    this.amount = new String[size];
  }

  /**
   * The checks are separate ifs, so every key is compared against all names, but since the names
   * differ at most one field changes. An unknown key changes nothing, and a null key throws
   * NullPointerException.
   */
  public void set(String key, String value)
  {
    // Storing "" instead of null keeps the fields, which all start as "", free of null as long as
    // they are written only through this method.
    if (value == null)
      value = "";
    if (key.equals("sendSeqNo"))
      this.sendSeqNo = value;
    if (key.equals("refNo"))
      this.refNo = value;
    if (key.equals("rcode"))
      this.rcode = value;
    if (key.equals("rcMsg"))
      this.rcMsg = value;
    if (key.equals("bankIdFrom"))
      this.bankIdFrom = value;
    if (key.equals("acctIdFrom"))
      this.acctIdFrom = value;
    if (key.equals("trnsDt"))
      this.trnsDt = value;
    if (key.equals("dueDt"))
      this.dueDt = value;
    if (key.equals("txnSeqNo"))
      this.txnSeqNo = value;
    if (key.equals("payTxnFee"))
      this.payTxnFee = value;
    if (key.equals("mac"))
      this.mac = value;
    if (key.equals("custId"))
      this.custId = value;
    if (key.equals("hospitalId"))
      this.hospitalId = value;
    if (key.equals("branchId"))
      this.branchId = value;
    if (key.equals("trnsRsltCode"))
      this.trnsRsltCode = value;
    if (key.equals("hostCode"))
      this.hostCode = value;
    if (key.equals("hostCodeMsg"))
      this.hostCodeMsg = value;
    if (key.equals("trnsDttm"))
      this.trnsDttm = value;
    if (key.equals("recordDate"))
      this.recordDate = value;
    if (key.equals("stan"))
      this.stan = value;
    if (key.equals("trnsNo"))
      this.trnsNo = value;
    if (key.equals("personId"))
      this.personId = value;
    if (key.equals("trnsOutBank"))
      this.trnsOutBank = value;
    if (key.equals("trnsOutBankName"))
      this.trnsOutBankName = value;
    if (key.equals("trnsOutAcct"))
      this.trnsOutAcct = value;
    if (key.equals("totalCount"))
      this.totalCount = value;
    if (key.equals("totalAmount"))
      this.totalAmount = value;
    if (key.equals("trnsFee"))
      this.trnsFee = value;
    if (key.equals("sumAmount"))
      this.sumAmount = value;
    if (key.equals("detailInfoURL"))
      this.detailInfoURL = value;
  }

  /**
   * index must lie in 0..arraySize-1 of the last initItem call, else
   * ArrayIndexOutOfBoundsException. Before any initItem call the arrays are null, and a matching
   * key throws NullPointerException.
   */
  public void setItem(String key, int index, String value)
  {
    if (value == null)
      value = "";
    if (key.equals("accountId"))
      this.accountId[index] = value;
    if (key.equals("dateTime"))
      this.dateTime[index] = value;
    if (key.equals("amount"))
      this.amount[index] = value;
  }

  public String get(String key)
  {
    // Unknown keys fall through every check and leave this "" as the result.
    String value = "";
    if (key.equals("sendSeqNo"))
      value = this.sendSeqNo;
    if (key.equals("refNo"))
      value = this.refNo;
    if (key.equals("rcode"))
      value = this.rcode;
    if (key.equals("rcMsg"))
      value = this.rcMsg;
    if (key.equals("bankIdFrom"))
      value = this.bankIdFrom;
    if (key.equals("acctIdFrom"))
      value = this.acctIdFrom;
    if (key.equals("trnsDt"))
      value = this.trnsDt;
    if (key.equals("dueDt"))
      value = this.dueDt;
    if (key.equals("txnSeqNo"))
      value = this.txnSeqNo;
    if (key.equals("payTxnFee"))
      value = this.payTxnFee;
    if (key.equals("mac"))
      value = this.mac;
    if (key.equals("custId"))
      value = this.custId;
    if (key.equals("hospitalId"))
      value = this.hospitalId;
    if (key.equals("branchId"))
      value = this.branchId;
    if (key.equals("trnsRsltCode"))
      value = this.trnsRsltCode;
    if (key.equals("hostCode"))
      value = this.hostCode;
    if (key.equals("hostCodeMsg"))
      value = this.hostCodeMsg;
    if (key.equals("trnsDttm"))
      value = this.trnsDttm;
    if (key.equals("recordDate"))
      value = this.recordDate;
    if (key.equals("stan"))
      value = this.stan;
    if (key.equals("trnsNo"))
      value = this.trnsNo;
    if (key.equals("personId"))
      value = this.personId;
    if (key.equals("trnsOutBank"))
      value = this.trnsOutBank;
    if (key.equals("trnsOutBankName"))
      value = this.trnsOutBankName;
    if (key.equals("trnsOutAcct"))
      value = this.trnsOutAcct;
    if (key.equals("totalCount"))
      value = this.totalCount;
    if (key.equals("totalAmount"))
      value = this.totalAmount;
    if (key.equals("trnsFee"))
      value = this.trnsFee;
    if (key.equals("sumAmount"))
      value = this.sumAmount;
    if (key.equals("detailInfoURL"))
      value = this.detailInfoURL;
    if (key.equals("details"))
    {
      // Serializes all detail items as <detail> XML fragments
      StringBuilder builder = new StringBuilder();
      int i = 0;
      // Walks items 0..arraySize-1 in order; StringBuilder appends a slot never filled by setItem
      // as the text null. Example: after initItem(1) and setItem with accountId A, dateTime T and
      // amount 5 at index 0, the result is
      // <detail><accountId>A</accountId><dateTime>T</dateTime><amount>5</amount></detail>.
      while (i < this.arraySize)
      {
        builder.append("<detail>");
        builder.append("<accountId>").append(this.accountId[i]).append("</accountId>");
        builder.append("<dateTime>").append(this.dateTime[i]).append("</dateTime>");
        builder.append("<amount>").append(this.amount[i]).append("</amount>");
        builder.append("</detail>");
        i++;
      }
      value = builder.toString();
    }
    return value;
  }

  /**
   * Returns the same fixed lowercase id on every call, whatever the fields hold.
   */
  public String getTelegramID()
  {
    return "fh000205";
  }
}
