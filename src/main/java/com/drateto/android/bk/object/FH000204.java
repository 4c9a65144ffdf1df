/*
 * Holds the fh000204 telegram. Every scalar defaults to "" and null input is turned into "", so
 * get always returns a string for scalar keys. Three parallel arrays hold the repeating entries,
 * and initItem must size them before setItem can fill them. get("details") then turns the arrays
 * into a run of detail elements.
 */
package com.drateto.android.bk.object;

import java.lang.reflect.Array;

public class FH000204 extends Data implements IData {

	public String custId = "";
	public String hospitalId = "";
	public String branchId = "";
	public String personId = "";
	public String totalCount = "";
	public String totalAmount = "";
	public String queryTime = "";
	public String refNo = "";
	public String sendSeqNo = "";
	public String txType = "";
	public String payNo = "";
	public String payType = "";
	public String acctIdTo = "";
	public String payDt = "";
	public String mac = "";

	public Array details;

	// -- accountId, dateTime, amount為重復元素array
	public String[] accountId;
	public String[] dateTime;
	public String[] amount;

	/**
	 * Both the arrays and the detail loop in get use this value, which keeps them the same length.
	 */
	public int arraySize = 0; // -- 需要指定accountId, dateTime, amount的array size

	/**
	 * Mapping null to "" keeps the "" defaults in place, so get never returns null for a scalar.
	 */
	public void set(String key, String value) {
		if (value == null) {
			value = "";
		}

		if (key.equals("custId")) {
			this.custId = value;
		} else if (key.equals("hospitalId")) {
			this.hospitalId = value;
		} else if (key.equals("branchId")) {
			this.branchId = value;
		} else if (key.equals("personId")) {
			this.personId = value;
		} else if (key.equals("totalCount")) {
			this.totalCount = value;
		} else if (key.equals("totalAmount")) {
			this.totalAmount = value;
		} else if (key.equals("queryTime")) {
			this.queryTime = value;
		} else if (key.equals("refNo")) {
			this.refNo = value;
		} else if (key.equals("sendSeqNo")) {
			this.sendSeqNo = value;
		} else if (key.equals("txType")) {
			this.txType = value;
		} else if (key.equals("payNo")) {
			this.payNo = value;
		} else if (key.equals("payType")) {
			this.payType = value;
		} else if (key.equals("acctIdTo")) {
			this.acctIdTo = value;
		} else if (key.equals("payDt")) {
			this.payDt = value;
		} else if (key.equals("mac")) {
			this.mac = value;
		}

	}

	/**
	 * Calling it again drops the entries already filled, and any slot left unfilled stays null.
	 */
	public void initItem(int capacity) {
		this.arraySize = capacity;
		accountId = new String[arraySize];
		dateTime = new String[arraySize];
		amount = new String[arraySize];
	}

	/**
	 * Null values become "" here too; position must lie within 0..arraySize-1.
	 */
	public void setItem(String key, int position, String value) {
		if (value == null) {
			value = "";
		}
		if (key.equals("accountId")) {
			accountId[position] = value;
		} else if (key.equals("dateTime")) {
			dateTime[position] = value;
		} else if (key.equals("amount")) {
			amount[position] = value;
		}
	}

	/**
	 * Unknown keys return "". The details key builds its string afresh on every call rather than
	 * reading the details field.
	 */
	public String get(String key) {
		String ret = "";

		if (key.equals("custId")) {
			ret = custId;
		} else if (key.equals("hospitalId")) {
			ret = hospitalId;
		} else if (key.equals("branchId")) {
			ret = branchId;
		} else if (key.equals("personId")) {
			ret = personId;
		} else if (key.equals("totalCount")) {
			ret = totalCount;
		} else if (key.equals("totalAmount")) {
			ret = totalAmount;
		} else if (key.equals("queryTime")) {
			ret = queryTime;
		} else if (key.equals("refNo")) {
			ret = refNo;
		} else if (key.equals("sendSeqNo")) {
			ret = sendSeqNo;
		} else if (key.equals("txType")) {
			ret = txType;
		} else if (key.equals("payNo")) {
			ret = payNo;
		} else if (key.equals("payType")) {
			ret = payType;
		} else if (key.equals("acctIdTo")) {
			ret = acctIdTo;
		} else if (key.equals("payDt")) {
			ret = payDt;
		} else if (key.equals("mac")) {
			ret = mac;
		} else if (key.equals("details")) {
			// -- 將重復元素組成<detail>字串
			StringBuilder sb = new StringBuilder();
			// With arraySize 0, or before initItem, the loop never runs and the result is "". For
			// example, after initItem(1) and setItem calls that supply A, T and 5, the result is
			// <detail><accountId>A</accountId><dateTime>T</dateTime><amount>5</amount></detail>. A
			// slot never passed to setItem is still null, and StringBuilder appends it as the text
			// null.
			for (int i = 0; i < arraySize; ++i) {
				sb.append("<detail>");
				sb.append("<accountId>").append(accountId[i]).append("</accountId>");
				sb.append("<dateTime>").append(dateTime[i]).append("</dateTime>");
				sb.append("<amount>").append(amount[i]).append("</amount>");
				sb.append("</detail>");
			}
			ret = sb.toString();
		}

		return ret;
	}

	@Override
	public String getTelegramID() {
		return "fh000204";
	}

}
