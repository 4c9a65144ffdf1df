/*
 * Carries the fh000106 telegram: fourteen scalar fields moved by key through the set and get
 * overrides, plus four parallel arrays for repeating entries. initItem sizes the arrays and must
 * come before setItem, which writes into them by index. Entry i sits at index i across all four
 * arrays. set and get accept the same fourteen keys, so any scalar written by set reads back
 * unchanged through get.
 */
package com.drateto.android.bk.object;

public class FH000106 extends Data implements IData {
	public String custId;
	public String trnsNo;
	public String queryTimeFlag;
	public String trnsAcctNo;
	public String isMySelfPayment;
	public String trnsDttm;
	public String stan;
	public String totalCount;
	public String totalAmount;
	public String statusCode;
	public String status;
	public String printTime;
	public String specialInfo;
	public String detailInfoURL;

	// -- accountId, clinicDate, patientOwnAmount,isPayable 為重復元素array
	public String[] accountId;
	public String[] clinicDate;
	public String[] patientOwnAmount;
	public String[] isPayable;

	/**
	 * Tracks the length given to initItem; 0 until it runs.
	 */
	public int arraySize = 0; // -- 需要指定accountId, clinicDate, patientOwnAmount, isPayable的array size

	/**
	 * Unknown keys are dropped silently, and a null key throws NullPointerException.
	 */
	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			this.custId = value;
		}else if(key.equals("trnsNo")) {
			this.trnsNo = value;
		}else if(key.equals("queryTimeFlag")) {
			this.queryTimeFlag = value;
		}else if(key.equals("trnsAcctNo")) {
			this.trnsAcctNo = value;
		}else if(key.equals("isMySelfPayment")) {
			this.isMySelfPayment = value;
		}else if(key.equals("trnsDttm")) {
			this.trnsDttm = value;
		}else if(key.equals("stan")) {
			this.stan = value;
		}else if(key.equals("totalCount")) {
			this.totalCount = value;
		}else if(key.equals("totalAmount")) {
			this.totalAmount = value;
		}else if(key.equals("statusCode")) {
			this.statusCode = value;
		}else if(key.equals("status")) {
			this.status = value;
		}else if(key.equals("specialInfo")) {
			this.specialInfo = value;
		}else if(key.equals("detailInfoURL")) {
			this.detailInfoURL = value;
		}else if(key.equals("printTime")) {
			this.printTime = value;
		}

	}

	/**
	 * Calling it again discards entries already set; capacity 0 gives empty arrays that reject
	 * every setItem.
	 */
	public void initItem(int capacity){
		this.arraySize = capacity;
		accountId = new String[arraySize];
		clinicDate = new String[arraySize];
		patientOwnAmount = new String[arraySize];
		isPayable = new String[arraySize];
	}

	/**
	 * Throws if initItem has not run, or if position falls outside 0..arraySize-1.
	 */
	public void setItem(String key, int position, String value) {
		if(key.equals("accountId")) {
			accountId[position] = value;
		}else if(key.equals("clinicDate")) {
			clinicDate[position] = value;
		}else if(key.equals("patientOwnAmount")) {
			patientOwnAmount[position] = value;
		}else if(key.equals("isPayable")) {
			isPayable[position] = value;
		}
	}

	/**
	 * Returns "" for an unknown key, and null for a known field that was never set. The arrays are
	 * read directly, not through this method.
	 */
	@Override
	public String get(String key) {
		String ret = "";

		if(key.equals("custId")) {
			ret = custId;
		}else if(key.equals("trnsNo")) {
			ret = trnsNo;
		}else if(key.equals("queryTimeFlag")) {
			ret = queryTimeFlag;
		}else if(key.equals("trnsAcctNo")) {
			ret = trnsAcctNo;
		}else if(key.equals("isMySelfPayment")) {
			ret = isMySelfPayment;
		}else if(key.equals("trnsDttm")) {
			ret = trnsDttm;
		}else if(key.equals("stan")) {
			ret = stan;
		}else if(key.equals("totalCount")) {
			ret = totalCount;
		}else if(key.equals("totalAmount")) {
			ret = totalAmount;
		}else if(key.equals("statusCode")) {
			ret = statusCode;
		}else if(key.equals("status")) {
			ret = status;
		}else if(key.equals("specialInfo")) {
			ret = specialInfo;
		}else if(key.equals("detailInfoURL")) {
			ret = detailInfoURL;
		}else if(key.equals("printTime")) {
			ret = printTime;
		}

		return ret;
	}

	@Override
	public String getTelegramID() {
		return "fh000106";
	}

}
