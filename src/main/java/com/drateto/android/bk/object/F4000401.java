/*
 * Carries one outgoing transfer request and its host reply. Each field is exposed by get and set
 * under a key equal to its field name. The two methods match on all eighteen fields, so a value
 * written by key reads back under the same key. getTelegramID returns the fixed identifier.
 */
package com.drateto.android.bk.object;

/**
 * 立即擷取匯出匯款資訊
 */

public class F4000401 extends Data implements IData {

	public String custId;
	public String trnsfrDate;
	public String trnsfrInBank;
	public String trnsfrInAccnt;
	public String trnsfrAmount;
	public String notePayer;
	public String notePayee;
	public String trnsfrOutAccnt;
	public String businessType;
	public String nonSetPswd;
	public String trnsToken;
	public String hostCode;
	public String trnsNo;
	public String trnsDateTime;
	public String trnsfrInBankName;
	/**
	 * Initialised to an empty string, so get reports "" for it before any set, while the other
	 * unset fields read as null.
	 */
	public String trnsInSetType = "";
	public String trnsRsltCode;
	public String hostCodeMsg;
	
	@Override
	public String get(String key) {
		if (key.equals("custId")) {
			return custId;
		}
		else if (key.equals("trnsfrDate")) {
			return trnsfrDate;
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
		else if(key.equals("nonSetPswd")){
			return nonSetPswd;
		}
		else if(key.equals("trnsToken")){
			return trnsToken;
		}
		else if(key.equals("hostCode")){
			return hostCode;
		}
		else if(key.equals("trnsNo")){
			return trnsNo;
		}
		else if(key.equals("trnsDateTime")){
			return trnsDateTime;
		}
		else if(key.equals("trnsfrInBankName")){
			return trnsfrInBankName;
		}
		else if(key.equals("hostCodeMsg")){
			return hostCodeMsg;
		}
		else if(key.equals("trnsRsltCode")){
			return trnsRsltCode;
		}
		else if(key.equals("trnsInSetType")){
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
		else if (key.equals("trnsfrDate")) {
			trnsfrDate = value;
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
		else if(key.equals("nonSetPswd")){
			nonSetPswd = value;
		}
		else if(key.equals("trnsToken")){
			trnsToken = value;
		}
		else if(key.equals("hostCode")){
			hostCode = value;
		}
		else if(key.equals("trnsNo")){
			trnsNo = value;
		}
		else if(key.equals("trnsDateTime")){
			trnsDateTime = value;
		}
		else if(key.equals("trnsfrInBankName")){
			trnsfrInBankName = value;
		}
		else if(key.equals("hostCodeMsg")){
			hostCodeMsg = value;
		}
		else if(key.equals("trnsRsltCode")){
			trnsRsltCode = value;
		}
		else if(key.equals("trnsInSetType")){
			trnsInSetType = value;
		}		
	}
	
	@Override
	public String getTelegramID() {
		return "f4000401";
	}


}
