/*
 * Holds the fh000105 telegram: six scalar fields that are set and read by key, and nine parallel
 * arrays for repeating transaction rows. Callers must size the arrays with initItem before
 * setItem, because the arrays are null until then. Row i spans index i of every array. Unlike the
 * scalars, the arrays cannot be reached through get.
 */
package com.drateto.android.bk.object;

public class FH000105 extends Data implements IData {

	public String custId;
	public String startDate;
	public String endDate;
	public String queryTimeFlag;
	/**
	 * These are defaults that set can overwrite through the hospitalId and branchId keys.
	 */
	public String hospitalId = "NTUH";
	public String branchId = "T0";

	// -- trnsAcctNo, trnsDttm, trnsNo, stan, totalCount, totalAmount, statusCode, status, printTime為重復元素array
	public String[] trnsAcctNo;
	public String[] trnsDttm;
	public String[] trnsNo;
	public String[] stan;
	public String[] totalCount;
	public String[] totalAmount;
	public String[] statusCode;
	public String[] status;
	public String[] printTime;

	/**
	 * Equals the length of every array after initItem; 0 before.
	 */
	public int arraySize = 0; // -- 需要指定重復元素array的array size

	public void set(String key, String value) {
		if(key.equals("custId")) {
			this.custId = value;
		}else if(key.equals("startDate")) {
			this.startDate = value;
		}else if(key.equals("endDate")) {
			this.endDate = value;
		}else if(key.equals("hospitalId")) {
			this.hospitalId = value;
		}else if(key.equals("branchId")) {
			this.branchId = value;
		}else if(key.equals("queryTimeFlag")) {
			this.queryTimeFlag = value;
		}

	}

	/**
	 * A second call replaces all nine arrays and loses the rows already filled; a negative
	 * capacity throws NegativeArraySizeException.
	 */
	public void initItem(int capacity){
		this.arraySize = capacity;
		trnsAcctNo = new String[arraySize];
		trnsDttm = new String[arraySize];
		trnsNo = new String[arraySize];
		stan = new String[arraySize];
		totalCount = new String[arraySize];
		totalAmount = new String[arraySize];
		statusCode = new String[arraySize];
		status = new String[arraySize];
		printTime = new String[arraySize];
	}

	/**
	 * An out-of-range position throws, and unknown keys are ignored.
	 */
	public void setItem(String key, int position, String value) {
		if(key.equals("trnsAcctNo")) {
				trnsAcctNo[position] = value;
		}else if(key.equals("trnsDttm")) {
				trnsDttm[position] = value;
		}else if(key.equals("trnsNo")) {
				trnsNo[position] = value;
		}else if(key.equals("stan")) {
			stan[position] = value;
		}else if(key.equals("totalCount")) {
			totalCount[position] = value;
		}else if(key.equals("totalAmount")) {
			totalAmount[position] = value;
		}else if(key.equals("statusCode")) {
			statusCode[position] = value;
		}else if(key.equals("status")) {
			status[position] = value;
		}else if(key.equals("printTime")) {
			printTime[position] = value;
		}
	}

	/**
	 * Returns "" for unknown keys, and null for a known field that was never assigned.
	 */
	public String get(String key) {
		String ret = "";

		if(key.equals("custId")) {
			ret = custId;
		}else if(key.equals("startDate")) {
			ret = startDate;
		}else if(key.equals("endDate")) {
			ret = endDate;
		}else if(key.equals("queryTimeFlag")) {
			ret = queryTimeFlag;
		}else if(key.equals("hospitalId")) {
			ret = hospitalId;
		}else if(key.equals("branchId")) {
			ret = branchId;
		}

		return ret;
	}

	@Override
	public String getTelegramID() {
		return "fh000105";
	}

}
