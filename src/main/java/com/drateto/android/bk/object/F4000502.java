/*
 * Holds fourteen string fields of one record so that generic code can fill and read them by field
 * name instead of by direct access. set and get compare the given name against each field name in
 * a fixed chain of equals checks, so a name must match exactly, including case. getTelegramID
 * returns a fixed identifier for this record type. No value is checked or converted; each is
 * stored and returned as the string that was passed in.
 */
package com.drateto.android.bk.object;

/***
 * 欄位型態名稱：trnsfrDate, orderNo, trnsToken, trnsfrOutAccnt, trnsfrInBank, trnsfrInAccnt, trnsfrAmount, hostCode, trnsNo, trnsDateTime, hostCodeMsg, trnsRsltCode
 *
 */
public class F4000502 extends Data implements IData {
	/**
	 * Every field starts as null and stays null until set is called with its exact name, so
	 * readers must allow for null.
	 */
	public String custId;
	public String trnsfrDate;
	public String orderDate;
	public String orderNo;
	public String trnsToken;
	public String trnsfrOutAccnt;
	public String trnsfrInBank;
	public String trnsfrInAccnt;
	public String trnsfrAmount;
	public String hostCode;
	public String trnsNo;
	public String trnsDateTime;
	public String hostCodeMsg;
	public String trnsRsltCode;

	@Override
	public void set(String fieldName, String value) {
		if (fieldName.equals("custId")) {
			custId = value;
		} else if (fieldName.equals("trnsfrDate")) {
			trnsfrDate = value;
		} else if (fieldName.equals("orderDate")) {
			orderDate = value;
		} else if (fieldName.equals("orderNo")) {
			orderNo = value;
		} else if (fieldName.equals("trnsToken")) {
			trnsToken = value;
		} else if (fieldName.equals("trnsfrOutAccnt")) {
			trnsfrOutAccnt = value;
		} else if (fieldName.equals("trnsfrInBank")) {
			trnsfrInBank = value;
		} else if (fieldName.equals("trnsfrInAccnt")) {
			trnsfrInAccnt = value;
		} else if (fieldName.equals("trnsfrAmount")) {
			trnsfrAmount = value;
		} else if (fieldName.equals("hostCode")) {
			hostCode = value;
		} else if (fieldName.equals("trnsNo")) {
			trnsNo = value;
		} else if (fieldName.equals("trnsDateTime")) {
			trnsDateTime = value;
		} else if (fieldName.equals("hostCodeMsg")) {
			hostCodeMsg = value;
		} else if (fieldName.equals("trnsRsltCode")) {
			trnsRsltCode = value;
		}
	}

	@Override
	public String get(String fieldName) {
		// An unknown name yields the empty string, while a known field that was never set yields
		// null. For example, get("orderNo") on a new object returns null, and get("foo") returns
		// "".
		String result = "";

		if (fieldName.equals("custId")) {
			result = custId;
		} else if (fieldName.equals("trnsfrDate")) {
			result = trnsfrDate;
		} else if (fieldName.equals("orderDate")) {
			result = orderDate;
		} else if (fieldName.equals("orderNo")) {
			result = orderNo;
		} else if (fieldName.equals("trnsToken")) {
			result = trnsToken;
		} else if (fieldName.equals("trnsfrOutAccnt")) {
			result = trnsfrOutAccnt;
		} else if (fieldName.equals("trnsfrInBank")) {
			result = trnsfrInBank;
		} else if (fieldName.equals("trnsfrInAccnt")) {
			result = trnsfrInAccnt;
		} else if (fieldName.equals("trnsfrAmount")) {
			result = trnsfrAmount;
		} else if (fieldName.equals("hostCode")) {
			result = hostCode;
		} else if (fieldName.equals("trnsNo")) {
			result = trnsNo;
		} else if (fieldName.equals("trnsDateTime")) {
			result = trnsDateTime;
		} else if (fieldName.equals("hostCodeMsg")) {
			result = hostCodeMsg;
		} else if (fieldName.equals("trnsRsltCode")) {
			result = trnsRsltCode;
		}

		return result;
	}

	@Override
	public String getTelegramID() {
		return "f4000502";
	}
}
