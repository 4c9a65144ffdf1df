/*
 * Holds sixteen string fields, all but trnsRsltCode starting as "", which are read and written by
 * key name through get and set. getTelegramID returns a fixed identifier. The keys and field
 * layout are the same as F7000501 and F7000701, so a change to one usually needs the same change
 * in the others.
 */
package com.drateto.android.bk.object;

public class F7000601 extends Data implements IData {

	public String custId = "" ;
	public String account = "" ;
	public String barcode1 = "" ;
	public String barcode2 = "" ;
	public String barcode3 = "" ;
	public String businessType = "" ;
	public String nonSetPswd = "" ;
	public String trnsToken = "" ;

	public String hostCode = "" ;
	public String trnsNo = "" ;
	public String trnsDateTime = "" ;
	public String hostCodeMsg = "" ;
	public String recordDate = "" ;
	public String trnsfrAmount = "" ;
	public String balance = "" ;
	/**
	 * Left uninitialized, so until set this field reads back as null through get, unlike its
	 * neighbours, which read back as "".
	 */
	public String trnsRsltCode;

	public String get(String key) {
		// Returns the field whose name equals the key, testing names in order. Anything
		// unrecognised yields "". A null key throws NullPointerException because the comparison
		// calls equals on the key.
		return 
		key.equals("custId") ? custId :
		key.equals("account") ? account :
		key.equals("barcode1") ? barcode1 :
		key.equals("barcode2") ? barcode2 :
		key.equals("barcode3") ? barcode3 :
		key.equals("businessType") ? businessType :
		key.equals("nonSetPswd") ? nonSetPswd :
		key.equals("trnsToken") ? trnsToken :
		key.equals("hostCode") ? hostCode :
		key.equals("trnsNo") ? trnsNo :
		key.equals("trnsDateTime") ? trnsDateTime :
		key.equals("hostCodeMsg") ? hostCodeMsg :
		key.equals("recordDate") ? recordDate :
		key.equals("trnsfrAmount") ? trnsfrAmount :
		key.equals("balance") ? balance :
		key.equals("trnsRsltCode") ? trnsRsltCode :
		"";
	
	}

	
	
	public String getTelegramID() {
		// Fixed identifier matching the class name in lower case.
		return "f7000601";
	}

	public void set(String key, String value) {
				
		// Assigns at most one field through the else-if chain. Unknown keys change nothing, and a
		// null key throws NullPointerException. Null values are kept as null.
		if(key.equals("custId"))
			this.custId = value;		
		else if(key.equals("account"))
			this.account = value;
		else if(key.equals("barcode1"))
			this.barcode1 = value;
		else if(key.equals("barcode2"))
			this.barcode2 = value;
		else if(key.equals("barcode3"))
			this.barcode3 = value;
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
		else if(key.equals("trnsfrAmount"))
			this.trnsfrAmount = value;		
		else if(key.equals("balance"))
			this.balance = value;		
		else if(key.equals("trnsRsltCode"))
			this.trnsRsltCode = value;		

	}
}
