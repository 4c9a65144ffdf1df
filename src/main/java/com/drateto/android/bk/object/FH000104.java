/*
 * Carries the fh000104 telegram: scalar fields reached by key through set and get, and three
 * parallel arrays for repeating accountId, clinicDate and patientOwnAmount entries. initItem must
 * run before setItem, since the arrays are null until it sizes them, and index i of each array
 * describes the same entry. get accepts hospitalId, branchId and personId, but set has no branch
 * for them. Those three therefore change only through direct field assignment, and hospitalId and
 * branchId start with fixed defaults.
 */
package com.drateto.android.bk.object;

public class FH000104 extends Data implements IData {
	public String custId;
	public String queryTimeFlag;
	public String trnsAcctNo;
	public String totalCount;
	public String totalAmount;
	public String businessType;
	public String nonSetPswd;
	public String trnsToken;
	public String isMySelfPayment;

	/**
	 * get returns these defaults until a caller assigns the field directly; set never overwrites
	 * them.
	 */
	public String hospitalId = "NTUH";
	public String branchId = "T0";
	public String personId;
	public String trnsDttm;
	public String trnsFee;
	public String trnsNo;
	public String stan;
	public String hostCode;
	public String hostCodeMsg;
	public String trnsRsltCode;
	public String detailInfoURL;
	public String specialInfo;
	public String trnsInAcct;
	public String recordDate;
	public String trnsfrOutAccntBal;

	// -- accountId, clinicDate, patientOwnAmount為重復元素array
	public String[] accountId;
	public String[] clinicDate;
	public String[] patientOwnAmount;

	/**
	 * Matches the length of each array once initItem runs; 0 before that.
	 */
	public int arraySize = 0; // -- 需要指定accountId, clinicDate, patientOwnAmount的array size

	/**
	 * Matching uses String.equals, so keys are case-sensitive: "CustId" matches nothing and is
	 * silently dropped.
	 */
	public void set(String key, String value) {
		if(key.equals("custId")) {
			this.custId = value;
		}else if(key.equals("queryTimeFlag")) {
			this.queryTimeFlag = value;
		}else if(key.equals("trnsAcctNo")) {
			this.trnsAcctNo = value;
		}else if(key.equals("totalCount")) {
			this.totalCount = value;
		}else if(key.equals("totalAmount")) {
			this.totalAmount = value;
		}else if(key.equals("businessType")) {
			this.businessType = value;
		}else if(key.equals("nonSetPswd")) {
			this.nonSetPswd = value;
		}else if(key.equals("trnsToken")) {
			this.trnsToken = value;
		}else if(key.equals("isMySelfPayment")) {
			this.isMySelfPayment = value;
		}else if(key.equals("trnsDttm")) {
			this.trnsDttm = value;
		}else if(key.equals("trnsFee")) {
			this.trnsFee = value;
		}else if(key.equals("trnsNo")) {
			this.trnsNo = value;
		}else if(key.equals("stan")) {
			this.stan = value;
		}else if(key.equals("hostCode")) {
			this.hostCode = value;
		}else if(key.equals("hostCodeMsg")) {
			this.hostCodeMsg = value;
		}else if(key.equals("trnsRsltCode")) {
			this.trnsRsltCode = value;
		}else if(key.equals("detailInfoURL")) {
			this.detailInfoURL = value;
		}else if(key.equals("specialInfo")) {
			this.specialInfo = value;
		}else if(key.equals("trnsInAcct")) {
			this.trnsInAcct = value;
		}else if(key.equals("recordDate")) {
			this.recordDate = value;
		}else if(key.equals("trnsfrOutAccntBal")) {
			this.trnsfrOutAccntBal = value;
		}
	}

	/**
	 * Running it again discards earlier entries. With capacity 0 the arrays exist, but every
	 * setItem index throws ArrayIndexOutOfBoundsException.
	 */
	public void initItem(int capacity){
		this.arraySize = capacity;
		accountId = new String[arraySize];
		clinicDate = new String[arraySize];
		patientOwnAmount = new String[arraySize];
	}

	/**
	 * Only three keys are accepted. For example, after initItem(2), setItem("clinicDate", 1, v)
	 * fills the second slot, while position 2 throws.
	 */
	public void setItem(String key, int position, String value) {
		if(key.equals("accountId")) {
			accountId[position] = value;
		}else if(key.equals("clinicDate")) {
			clinicDate[position] = value;
		}else if(key.equals("patientOwnAmount")) {
			patientOwnAmount[position] = value;
		}
	}

	/**
	 * Falls back to "" for unmatched keys, but returns null for a known field that was never set.
	 * hospitalId and branchId are the exception, because they start filled.
	 */
	public String get(String key) {
		String ret = "";

		if(key.equals("custId")) {
			ret = custId;
		}else if(key.equals("queryTimeFlag")) {
			ret = queryTimeFlag;
		}else if(key.equals("trnsAcctNo")) {
			ret = trnsAcctNo;
		}else if(key.equals("totalCount")) {
			ret = totalCount;
		}else if(key.equals("totalAmount")) {
			ret = totalAmount;
		}else if(key.equals("businessType")) {
			ret = businessType;
		}else if(key.equals("nonSetPswd")) {
			ret = nonSetPswd;
		}else if(key.equals("trnsToken")) {
			ret = trnsToken;
		}else if(key.equals("isMySelfPayment")) {
			ret = isMySelfPayment;
		}else if(key.equals("hospitalId")) {
			ret = hospitalId;
		}else if(key.equals("branchId")) {
			ret = branchId;
		}else if(key.equals("personId")) {
			ret = personId;
		}else if(key.equals("trnsDttm")) {
			ret = trnsDttm;
		}else if(key.equals("trnsFee")) {
			ret = trnsFee;
		}else if(key.equals("trnsNo")) {
			ret = trnsNo;
		}else if(key.equals("stan")) {
			ret = stan;
		}else if(key.equals("hostCode")) {
			ret = hostCode;
		}else if(key.equals("hostCodeMsg")) {
			ret = hostCodeMsg;
		}else if(key.equals("trnsRsltCode")) {
			ret = trnsRsltCode;
		}else if(key.equals("detailInfoURL")) {
			ret = detailInfoURL;
		}else if(key.equals("specialInfo")) {
			ret = specialInfo;
		}else if(key.equals("trnsInAcct")) {
			ret = trnsInAcct;
		}else if(key.equals("recordDate")) {
			ret = recordDate;
		}else if(key.equals("trnsfrOutAccntBal")) {
			ret = trnsfrOutAccntBal;
		}

		return ret;
	}

	/**
	 * The identifier is a fixed lowercase string that matches the class name.
	 */
	@Override
	public String getTelegramID() {
		return "fh000104";
	}

}
