package com.drateto.android.bk.object;

/**
 * Keyed holder of custId and email for the ff000103 telegram; both start as empty strings.
 */
public class FF000103 extends Data implements IData {
	public String custId = "";
	public String email = "";

	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("email")) {
			return email;
		}
		// Unknown keys give an empty string rather than null.
		return "";
	}

	@Override
	public String getTelegramID() {
		return "ff000103";
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("email")) {
			email = value;
		}
	}
}
