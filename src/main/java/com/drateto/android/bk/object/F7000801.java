/*
 * Holds fourteen string fields, all null until assigned, which callers access by key name through
 * get and set, and getTelegramID gives a fixed identifier. Unlike F7000501, no field has an
 * empty-string default, so get on a fresh object returns null for every key.
 */
package com.drateto.android.bk.object;

public class F7000801 extends Data implements IData {
	
	public String custId;
	public String account;
	public String payAmount;
	public String bussNO;
	public String businessType;
	public String nonSetPswd;
	public String trnsToken;
	public String hostCode;
	public String trnsNo;
	public String trnsDateTime;
	public String hostCodeMsg;
	public String recordDate;
	public String balance;
	public String trnsRsltCode;

	public String get(String key) {
		
		// Tests the key against each name in order and returns the first match. An unknown key
		// yields null here rather than "", so callers must handle null whether or not the key
		// exists. Matching is case-sensitive: "bussNo" does not match "bussNO".
		return 
		key.equals("custId") ? custId :
		key.equals("account") ? account :
		key.equals("payAmount") ? payAmount :
		key.equals("bussNO") ? bussNO :
		key.equals("businessType") ? businessType :
		key.equals("nonSetPswd") ? nonSetPswd :
		key.equals("trnsToken") ? trnsToken :
		key.equals("hostCode") ? hostCode :
		key.equals("trnsNo") ? trnsNo :
		key.equals("trnsDateTime") ? trnsDateTime :
		key.equals("hostCodeMsg") ? hostCodeMsg :
		key.equals("recordDate") ? recordDate :
		key.equals("balance") ? balance :
		key.equals("trnsRsltCode") ? trnsRsltCode :

		null;
	}
	
	public String getTelegramID() {
		// Fixed identifier, the lower-case class name.
		return "f7000801";
	}
	
	public void set(String key, String value) {
		
		// The else-if chain sets at most one field per call. Unrecognised keys are ignored, and a
		// null key throws NullPointerException.
		if (key.equals("custId")) 
			this.custId = value;		
		else if(key.equals("account"))
			this.account = value;
		else if(key.equals("payAmount"))
			this.payAmount = value;
		else if(key.equals("bussNO"))
			this.bussNO = value;
		else if(key.equals("businessType"))
			this.businessType = value;
		else if(key.equals("nonSetPswd"))
			this.nonSetPswd = value;
		else if(key.equals("trnsToken"))
			this.trnsToken = value;		
		else if(key.equals("hostCode"))
			this.hostCode = value;		
		else if(key.equals("trnsNo"))
			this.trnsNo = value;		
		else if(key.equals("trnsDateTime"))
			this.trnsDateTime = value;		
		else if(key.equals("hostCodeMsg"))
			this.hostCodeMsg = value;		
		else if(key.equals("recordDate"))
			this.recordDate = value;		
		else if(key.equals("balance"))
			this.balance = value;		
		else if(key.equals("trnsRsltCode"))
			this.trnsRsltCode = value;		

	}
}
