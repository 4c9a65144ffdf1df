package com.drateto.android.bk.object;

/**
 * Keyed holder of custId and result for the fg000501 telegram.
 */
public class FG000501 extends Data implements IData {
	
	public String custId;
	public String result;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("result")) {
			return result;
		}
		// Both fields start null, so null also comes back for an unset known key.
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000501";
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("result")) {
			result = value;
		}
	}
}
