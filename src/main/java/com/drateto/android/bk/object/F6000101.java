/*
 * Holds three scalar string fields that are set and read by name, and an acctNo array that init
 * sizes and setItem fills by index. init must run before setItem; otherwise acctNo is null and
 * setItem throws NullPointerException.
 */
package com.drateto.android.bk.object;

/***
 * 欄位型態名稱：custId, businessType, trnsToken, ---, acctNo
 *
 */
public class F6000101 extends Data implements IData {
	public String custId;
	public String businessType;
	public String trnsToken;
	public int detailCount;
	public String[] acctNo;

	public void init(int id) {
		this.detailCount = id;
		this.acctNo = new String[id];
	}

	@Override
	public void set(String fieldName, String value) {
		if (fieldName.equals("custId")) {
			custId = value;
		} else if (fieldName.equals("businessType")) {
			businessType = value;
		} else if (fieldName.equals("trnsToken")) {
			trnsToken = value;
		}
	}

	/**
	 * i must lie below detailCount, or the store throws ArrayIndexOutOfBoundsException.
	 */
	public void setItem(String fieldName, int i, String value) {
		if (fieldName.equals("acctNo")) {
			acctNo[i] = value;
		}
	}

	@Override
	public String get(String fieldName) {
		// acctNo cannot be reached through get, and an unknown name returns the empty string.
		String result = "";

		if (fieldName.equals("custId")) {
			result = custId;
		} else if (fieldName.equals("businessType")) {
			result = businessType;
		} else if (fieldName.equals("trnsToken")) {
			result = trnsToken;
		}

		return result;
	}

	@Override
	public String getTelegramID() {
		return "f6000101";
	}
}
