/*
 * Holds one transfer confirmation and its result as public strings, read and written by key
 * through get and set. Both methods use the same nineteen keys, each equal to its field name, so a
 * value set by key reads back under that key. hostCodeMsg is the one field outside those keys.
 * getTelegramID returns the fixed identifier.
 */
package com.drateto.android.bk.object;

/** 
 * 轉帳確認及交易
 */

public class F4000102 extends Data implements IData {
	
	public String custId;
	public String trnsfrInAccnt;
	public String trnsfrInBank;
	public String trnsfrOutAccnt;
	public String trnsfrAmount;
	public String businessType;
	public String notePayer;
	public String notePayee;	
	public String trnsToken;
	public String nonSetPswd;
	public String trnsNo;
	public String trnsDateTime;
	public String trnsfrOutAccntBal;
	public String recordDate;
	public String trnsfrInBankName;
	public String trnsfrFee;
	public String trnsRsltCode;
	public String hostCodeMsg; 
	public String hostCode;
	/**
	 * Starts as an empty string rather than null, so get returns "" for it until set assigns a
	 * value.
	 */
	public String trnsInSetType = ""; 					// 常用帳號設定
	
	@Override
	public String get(String key) {
		if (key.equals("custId")) {
			return custId;
		}
		else if (key.equals("trnsfrOutAccnt")) {
			return trnsfrOutAccnt;
		}
		else if (key.equals("trnsfrInBank")) {
			return trnsfrInBank;
		}
		else if (key.equals("trnsfrInAccnt")) {
			return trnsfrInAccnt;
		}
		else if (key.equals("trnsfrAmount")) {
			return trnsfrAmount;
		}
		else if (key.equals("notePayer")) {
			return notePayer;
		}
		else if (key.equals("notePayee")) {
			return notePayee;
		}
		else if (key.equals("businessType")) {
			return businessType;
		}
		else if (key.equals("hostCode")) {
			return hostCode;
		}
		else if (key.equals("trnsNo")) {
			return trnsNo;
		}
		else if (key.equals("trnsDateTime")) {
			return trnsDateTime;
		}
		else if (key.equals("recordDate")) {
			return recordDate;
			
		}
		else if (key.equals("trnsfrInBankName")) {
			return trnsfrInBankName;
			
		}
		else if(key.equals("trnsfrFee")){
			return trnsfrFee;
		}
		else if(key.equals("trnsfrOutAccntBal")){
			return trnsfrOutAccntBal;
		}
		else if(key.equals("nonSetPswd")){				// 免設交易密碼
			return nonSetPswd;
		}
		else if(key.equals("trnsToken")){				// 正式交易碼
			return trnsToken;
		}
		else if(key.equals("trnsRsltCode")){			// 轉帳結果訊息
			return trnsRsltCode;
		}
		else if(key.equals("trnsInSetType")){			// 常用帳號設定
			return trnsInSetType;
		}
		else {
			return "";
		}
	}
	
	@Override
	public void set(String key, String value) {
		if (key.equals("custId")) {
			custId = value;
		}		
		else if (key.equals("trnsfrOutAccnt")) {
			trnsfrOutAccnt = value;
		}
		else if (key.equals("trnsfrInBank")) {
			trnsfrInBank = value;
		}
		else if (key.equals("trnsfrInAccnt")) {
			trnsfrInAccnt = value;
		}
		else if (key.equals("trnsfrAmount")) {
			trnsfrAmount = value;
		}
		else if (key.equals("notePayer")) {
			notePayer = value;
		}
		else if (key.equals("notePayee")) {
			notePayee = value;
		}
		else if (key.equals("businessType")) {
			businessType = value;
		}
		else if (key.equals("hostCode")) {
			hostCode = value;
		}
		else if (key.equals("trnsNo")) {
			trnsNo = value;
		}
		else if (key.equals("trnsDateTime")) {
			trnsDateTime = value;
		}
		else if (key.equals("recordDate")) {
			recordDate = value;
		}
		else if (key.equals("trnsfrInBankName")) {
			trnsfrInBankName = value;
		}
		else if(key.equals("trnsfrFee")) {
			trnsfrFee = value;
		}
		else if(key.equals("trnsfrOutAccntBal")) {
			trnsfrOutAccntBal = value;
		}
		else if(key.equals("nonSetPswd")) {			// 免設交易密碼
			nonSetPswd = value;
		}
		else if(key.equals("trnsToken")) {			// 正式交易碼
			trnsToken = value;
		}
		else if(key.equals("trnsRsltCode")) {		// 轉帳結果訊息
			trnsRsltCode = value;
		}
		else if(key.equals("trnsInSetType")) {
			trnsInSetType = value;
		}
		
	}
	
	@Override
	public String getTelegramID() {
		return "f4000102";
	}
}
