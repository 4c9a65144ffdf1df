package com.drateto.android.bk.object;

/**
 * Keyed holder of custId, account and result for the fh000102 telegram.
 */
public class FH000102 extends Data implements IData {
	public String custId;
	public String account;
	public String result;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("account")) {
			return account;
		} else if(key.equals("result")) {
			return result;
		}
		// Unknown keys return an empty string, but the fields start null, so an unset known key
		// returns null instead.
		return "";
	}

	@Override
	public String getTelegramID() {
		return "fh000102";
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("account")) {
			account = value;
		} else if(key.equals("result")) {
			result = value;
		}
	}
}
