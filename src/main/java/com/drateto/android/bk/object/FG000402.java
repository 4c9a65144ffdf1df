package com.drateto.android.bk.object;

/**
 * Carries custId, bank, account, hostCode, hostCodeMsg, trnsNo and trnsDateTime for the fg000402
 * telegram, each read and written by its exact field name through get and set.
 */
public class FG000402 extends Data implements IData {
	
	public String custId;
	
	public String bank;
	public String account;
	
	public String hostCode;
	public String hostCodeMsg;
	public String trnsNo;
	public String trnsDateTime;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("bank")) {
			return bank;
		} else if(key.equals("account")) {
			return account;
		} else if(key.equals("hostCode")) {
			return hostCode;
		} else if(key.equals("trnsNo")) {
			return trnsNo;
		} else if(key.equals("trnsDateTime")) {
			return trnsDateTime;
		} else if(key.equals("hostCodeMsg")){
			return hostCodeMsg;
		}
		// All fields start null, so null means either an unknown key or an unset field.
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000402";
	}
	
	@Override
	public void set(String key, String value) {
		// An unknown key leaves every field unchanged and reports nothing.
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("bank")) {
			bank = value;
		} else if(key.equals("account")) {
			account = value;
		} else if(key.equals("hostCode")) {
			hostCode = value;
		} else if(key.equals("trnsNo")) {
			trnsNo = value;
		} else if(key.equals("trnsDateTime")) {
			trnsDateTime = value;
		} else if(key.equals("hostCodeMsg")){
			hostCodeMsg = value;
		}
	}
}
