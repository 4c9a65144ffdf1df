/*
 * Holds nineteen string fields that callers read and write by key name through get and set, with
 * getTelegramID giving a fixed identifier for this record type. The first fourteen fields start as
 * empty strings. The last five, trnsDateTime through trnsRsltCode, start as null until set, so
 * what get returns depends on which group the key falls in.
 */
package com.drateto.android.bk.object;

public class F7000402 extends Data implements IData {

	public String custId = "";
	public String customerId  = "";
	public String areaBranchNo   = "";
	public String phone   = "";
	public String authCode   = "";
	public String billDt   = "";
	public String billType   = "";
	public String accountType   = "";
	public String payableAmount   = "";
	public String checkCode   = "";
	public String dueDt   = "";
	public String trnsfrOutAccnt   = "";
	public String nonSetPswd   = "";
	public String trnsToken   = "";
	
	/**
	 * These fields have no initializer, so get returns null for them on a fresh object, not the ""
	 * the fields above give.
	 */
	public String trnsDateTime;
	public String hostCode;
	public String hostCodeMsg;
	public String trnsfrAmount;
	public String trnsRsltCode;
	
	public String get(String key) {
		// Compares the key with each field name in turn and returns the first match. A key that
		// matches nothing returns "". Matching is case-sensitive, so "custid" also gets "". A null
		// key throws NullPointerException, because equals is called on the key itself.
		return 
			key.equals("custId") ? custId:
			key.equals("customerId") ? customerId :
			key.equals("areaBranchNo") ? areaBranchNo :
			key.equals("phone") ? phone :
			key.equals("authCode") ? authCode :
			key.equals("billDt") ? billDt :
			key.equals("billType") ? billType :
			key.equals("accountType") ? accountType :
			key.equals("payableAmount") ? payableAmount :
			key.equals("checkCode") ? checkCode :
			key.equals("dueDt") ? dueDt :
			key.equals("trnsfrOutAccnt") ? trnsfrOutAccnt :
			key.equals("nonSetPswd") ? nonSetPswd :
			key.equals("trnsToken") ? trnsToken :
			key.equals("trnsDateTime") ? trnsDateTime :
			key.equals("hostCode") ? hostCode :
			key.equals("hostCodeMsg") ? hostCodeMsg :
			key.equals("trnsfrAmount") ? trnsfrAmount :
			key.equals("trnsRsltCode") ? trnsRsltCode :
			"";
	}

	public String getTelegramID() {
		// Constant identifier, the class name in lower case.
		return "f7000402";
	}

	public void set(String key, String value) {
		
		// Each key assigns at most one field, and an unknown key leaves the object unchanged. The
		// value is stored as given, so passing null makes get return null for that key.
		if (key.equals("custId")) 
			this.custId = value;		
		if (key.equals("customerId")) 
			this.customerId = value;		
		else if(key.equals("areaBranchNo"))
			this.areaBranchNo = value;
		else if(key.equals("phone"))
			this.phone = value;
		else if(key.equals("authCode"))
			this.authCode = value;
		else if(key.equals("billDt"))
			this.billDt = value;
		else if(key.equals("billType"))
			this.billType = value;
		else if(key.equals("accountType"))
			this.accountType = value;
		else if(key.equals("payableAmount"))
			this.payableAmount = value;
		else if(key.equals("checkCode"))
			this.checkCode = value;
		else if(key.equals("dueDt"))
			this.dueDt = value;
		else if(key.equals("trnsfrOutAccnt"))
			this.trnsfrOutAccnt = value;
		else if(key.equals("nonSetPswd"))
			this.nonSetPswd = value;
		else if(key.equals("trnsToken"))
			this.trnsToken = value;		
		else if(key.equals("trnsDateTime"))
			this.trnsDateTime = value;		
		else if(key.equals("hostCode"))
			this.hostCode = value;		
		else if(key.equals("hostCodeMsg"))
			this.hostCodeMsg = value;		
		else if(key.equals("trnsfrAmount"))
			this.trnsfrAmount = value;		
		else if(key.equals("trnsRsltCode"))
			this.trnsRsltCode = value;		
		
	}
}
