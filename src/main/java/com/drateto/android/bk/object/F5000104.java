/*
 * Holds twenty-one string fields that generic code fills and reads by exact field name through
 * chains of equals checks in set and get. getTelegramID returns a fixed identifier. Every field
 * except trnsInSetType starts as null; trnsInSetType starts as the empty string. Values are stored
 * and returned exactly as passed, with no parsing or checking.
 */
package com.drateto.android.bk.object;

/***
 * 欄位型態名稱：custId, trnsfrOutAccnt, trnsfrOutCurr, trnsfrOutAmount, trnsfrInAccnt, trnsfrInId, trnsfrInCurr, trnsfrInAmount, trnsfrOutRate, trnsfrInRate, note, businessType, [nonSetPswd], [trnsToken], [trnsInSetType], hostCode, trnsNo, trnsDateTime, hostCodeMsg, [trnsfrOutAccntBal], trnsRsltCode
 *
 */
public class F5000104 extends Data implements IData {
	public String custId;
	public String trnsfrOutAccnt;
	public String trnsfrOutCurr;
	/**
	 * Amounts, rates and the balance stay as the strings given; any arithmetic must convert them
	 * first.
	 */
	public String trnsfrOutAmount;
	public String trnsfrInAccnt;
	public String trnsfrInId;
	public String trnsfrInCurr;
	public String trnsfrInAmount;
	public String trnsfrOutRate;
	public String trnsfrInRate;
	public String note;
	public String businessType;
	public String nonSetPswd;
	public String trnsToken;
	/**
	 * Defaults to the empty string, so get returns "" for it on a new object, while every other
	 * field returns null until set.
	 */
	public String trnsInSetType="";
	public String hostCode;
	public String trnsNo;
	public String trnsDateTime;
	public String hostCodeMsg;
	public String trnsfrOutAccntBal;
	public String trnsRsltCode;

	@Override
	public void set(String fieldName, String value) {
		if (fieldName.equals("custId")) {
			custId = value;
		} else if (fieldName.equals("trnsfrOutAccnt")) {
			trnsfrOutAccnt = value;
		} else if (fieldName.equals("trnsfrOutCurr")) {
			trnsfrOutCurr = value;
		} else if (fieldName.equals("trnsfrOutAmount")) {
			trnsfrOutAmount = value;
		} else if (fieldName.equals("trnsfrInAccnt")) {
			trnsfrInAccnt = value;
		} else if (fieldName.equals("trnsfrInId")) {
			trnsfrInId = value;
		} else if (fieldName.equals("trnsfrInCurr")) {
			trnsfrInCurr = value;
		} else if (fieldName.equals("trnsfrInAmount")) {
			trnsfrInAmount = value;
		} else if (fieldName.equals("trnsfrOutRate")) {
			trnsfrOutRate = value;
		} else if (fieldName.equals("trnsfrInRate")) {
			trnsfrInRate = value;
		} else if (fieldName.equals("note")) {
			note = value;
		} else if (fieldName.equals("businessType")) {
			businessType = value;
		} else if (fieldName.equals("nonSetPswd")) {
			nonSetPswd = value;
		} else if (fieldName.equals("trnsToken")) {
			trnsToken = value;
		} else if (fieldName.equals("trnsInSetType")) {
			trnsInSetType = value;
		} else if (fieldName.equals("hostCode")) {
			hostCode = value;
		} else if (fieldName.equals("trnsNo")) {
			trnsNo = value;
		} else if (fieldName.equals("trnsDateTime")) {
			trnsDateTime = value;
		} else if (fieldName.equals("hostCodeMsg")) {
			hostCodeMsg = value;
		} else if (fieldName.equals("trnsfrOutAccntBal")) {
			trnsfrOutAccntBal = value;
		} else if (fieldName.equals("trnsRsltCode")) {
			trnsRsltCode = value;
		}
	}

	@Override
	public String get(String fieldName) {
		// Starts at null, so an unknown name returns null, just as an unset field does, and the
		// two cases cannot be told apart. For example, on a new object get("foo") and get("note")
		// both return null, while get("trnsInSetType") returns "".
		String result = null;

		if (fieldName.equals("custId")) {
			result = custId;
		} else if (fieldName.equals("trnsfrOutAccnt")) {
			result = trnsfrOutAccnt;
		} else if (fieldName.equals("trnsfrOutCurr")) {
			result = trnsfrOutCurr;
		} else if (fieldName.equals("trnsfrOutAmount")) {
			result = trnsfrOutAmount;
		} else if (fieldName.equals("trnsfrInAccnt")) {
			result = trnsfrInAccnt;
		} else if (fieldName.equals("trnsfrInId")) {
			result = trnsfrInId;
		} else if (fieldName.equals("trnsfrInCurr")) {
			result = trnsfrInCurr;
		} else if (fieldName.equals("trnsfrInAmount")) {
			result = trnsfrInAmount;
		} else if (fieldName.equals("trnsfrOutRate")) {
			result = trnsfrOutRate;
		} else if (fieldName.equals("trnsfrInRate")) {
			result = trnsfrInRate;
		} else if (fieldName.equals("note")) {
			result = note;
		} else if (fieldName.equals("businessType")) {
			result = businessType;
		} else if (fieldName.equals("nonSetPswd")) {
			result = nonSetPswd;
		} else if (fieldName.equals("trnsToken")) {
			result = trnsToken;
		} else if (fieldName.equals("trnsInSetType")) {
			result = trnsInSetType;
		} else if (fieldName.equals("hostCode")) {
			result = hostCode;
		} else if (fieldName.equals("trnsNo")) {
			result = trnsNo;
		} else if (fieldName.equals("trnsDateTime")) {
			result = trnsDateTime;
		} else if (fieldName.equals("hostCodeMsg")) {
			result = hostCodeMsg;
		} else if (fieldName.equals("trnsfrOutAccntBal")) {
			result = trnsfrOutAccntBal;
		} else if (fieldName.equals("trnsRsltCode")) {
			result = trnsRsltCode;
		}

		return result;
	}

	@Override
	public String getTelegramID() {
		return "f5000104";
	}
}
