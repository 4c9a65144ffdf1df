/*
 * Holds the fields of the fh000103 telegram as public strings, read and written by key name, plus
 * six parallel arrays for the repeating entries. Callers must call initItem with the entry count
 * before any setItem, because setItem writes straight into arrays that stay null until then. Entry
 * i of the telegram lives at index i of every array. get reaches only the nine scalar fields, so
 * the repeating entries are read from the arrays directly.
 */
package com.drateto.android.bk.object;

public class FH000103 extends Data implements IData {

	public String custId;
	public String personId;
	public String chartNo;
	public String birthday;
	public String queryTimeFlag;
	public String trnsAcctNo;
	public String businessType;
	public String trnsToken;
	public String isMySelfPayment;

	// -- accountId, clinicDate, patientOwnAmount,doctorName, deptInfo, isPayable 為重復元素array
	public String[] accountId;
	public String[] clinicDate;
	public String[] deptInfo;
	public String[] doctorName;
	public String[] patientOwnAmount;
	public String[] isPayable;



	/**
	 * Kept equal to the length of every array that initItem creates; stays 0 until initItem runs.
	 */
	public int arraySize = 0; // -- 需要指定重復元素array的array size

	/**
	 * Unknown keys are ignored without error, and a null key throws NullPointerException from
	 * equals.
	 */
	public void set(String key, String value) {
		if(key.equals("custId")) {
			this.custId = value;
		}else if(key.equals("personId")) {
			this.personId = value;
		}else if(key.equals("chartNo")) {
			this.chartNo = value;
		}else if(key.equals("birthday")) {
			this.birthday = value;
		}else if(key.equals("queryTimeFlag")) {
			this.queryTimeFlag = value;
		}else if(key.equals("trnsAcctNo")) {
			this.trnsAcctNo = value;
		}else if(key.equals("businessType")) {
			this.businessType = value;
		}else if(key.equals("trnsToken")) {
			this.trnsToken = value;
		}else if(key.equals("isMySelfPayment")) {
			this.isMySelfPayment = value;
		}

	}

	/**
	 * Calling it again replaces all six arrays and drops any values set so far; a negative
	 * capacity throws NegativeArraySizeException.
	 */
	public void initItem(int capacity){
		this.arraySize = capacity;
		accountId = new String[arraySize];
		clinicDate = new String[arraySize];
		deptInfo = new String[arraySize];
		doctorName = new String[arraySize];
		patientOwnAmount = new String[arraySize];
		isPayable = new String[arraySize];
	}

	/**
	 * position must lie in 0..arraySize-1, or the array access throws; an unknown key writes
	 * nothing.
	 */
	public void setItem(String key, int position, String value) {
		if(key.equals("accountId")) {
			accountId[position] = value;
		}else if(key.equals("clinicDate")) {
			clinicDate[position] = value;
		}else if(key.equals("deptInfo")) {
			deptInfo[position] = value;
		}else if(key.equals("doctorName")) {
			doctorName[position] = value;
		}else if(key.equals("patientOwnAmount")) {
			patientOwnAmount[position] = value;
		} else if (key.equals("isPayable")) {
			isPayable[position] = value;
		}

	}

	/**
	 * Returns "" only for an unknown key; a known field that was never set returns null, since the
	 * fields start as null.
	 */
	public String get(String key) {
		String ret = "";

		if(key.equals("custId")) {
			ret = custId;
		}else if(key.equals("personId")) {
			ret = personId;
		}else if(key.equals("chartNo")) {
			ret = chartNo;
		}else if(key.equals("birthday")) {
			ret = birthday;
		}else if(key.equals("queryTimeFlag")) {
			ret = queryTimeFlag;
		}else if(key.equals("trnsAcctNo")) {
			ret = trnsAcctNo;
		}else if(key.equals("businessType")) {
			ret = businessType;
		}else if(key.equals("trnsToken")) {
			ret = trnsToken;
		}else if(key.equals("isMySelfPayment")) {
			ret = isMySelfPayment;
		}

		return ret;
	}

	@Override
	public String getTelegramID() {
		return "fh000103";
	}

}
