package com.drateto.android.bk.object;

/**
 * Carries custId, bankNo, accountNo, accountNickName, currency and the trnsRsltCode, trnsNo,
 * trnsDateTime and trnsRsltCodeMsg values for the fg000406 telegram, all starting as empty strings
 * and each read or written by its exact field name.
 */
public class FG000406 extends Data implements IData {
	public String custId = "";//錢包識別碼
	
	public String bankNo = "";//匯款帳戶銀行別
	public String accountNo = "";//匯款帳戶帳號
	
	public String accountNickName = "";//帳號暱稱
	
	public String currency = "";//帳戶幣別
	
	public String trnsRsltCode = "";
	public String trnsNo = "";
	public String trnsDateTime = "";
	
	public String trnsRsltCodeMsg = "";
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("bankNo")) {
			return bankNo;
		} else if(key.equals("accountNo")) {
			return accountNo;
		} else if(key.equals("accountNickName")) {
			return accountNickName;
		}else if (key.equals("currency")){
			return currency;
		}else if (key.equals("trnsRsltCode")){
			return trnsRsltCode;
		}else if (key.equals("trnsNo")){
			return trnsNo;
		}else if (key.equals("trnsDateTime")){
			return trnsDateTime;
		}else if (key.equals("trnsRsltCodeMsg")){
			return trnsRsltCodeMsg;
		}
		// Unset known fields return an empty string but an unknown key returns null, so callers
		// can tell the two apart unless a null was stored.
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000406";
	}

	@Override
	public void set(String key, String value) {
		// Keys are case-sensitive, so "BankNo" matches nothing and the call changes no field.
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("bankNo")) {
			bankNo = value;
		} else if(key.equals("accountNo")) {
			accountNo = value;
		} else if(key.equals("accountNickName")) {
			accountNickName = value;
		}else if (key.equals("currency")){
			currency = value;
		}else if (key.equals("trnsRsltCode")){
			trnsRsltCode = value;
		}else if (key.equals("trnsNo")){
			trnsNo = value;
		}else if (key.equals("trnsDateTime")){
			trnsDateTime = value;
		}else if (key.equals("trnsRsltCodeMsg")){
			trnsRsltCodeMsg = value;
		}
	}
}
