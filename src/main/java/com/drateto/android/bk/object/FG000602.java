package com.drateto.android.bk.object;

/**
 * Keyed holder of custId, AuthType and result for the fg000602 telegram; the AuthType key is
 * capitalized exactly as the field.
 */
public class FG000602 extends Data implements IData {
	public String custId;
	public String AuthType;
	public String result;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("AuthType")) {
			return AuthType;
		} else if(key.equals("result")) {
			return result;
		}
		// A lookup of "authType" misses the capitalized key and returns null.
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000602";
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("AuthType")) {
			AuthType = value;
		} else if(key.equals("result")) {
			result = value;
		}
	}
}
