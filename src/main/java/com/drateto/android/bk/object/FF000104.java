package com.drateto.android.bk.object;

/**
 * Keyed holder of custId, newEmail and result for the ff000104 telegram; all three start empty, so
 * get yields null only if a null was stored.
 */
public class FF000104 extends Data implements IData {
	
	public String custId = "";
	
	public String newEmail = "";
	
	public String result = "";
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("newEmail")) {
			return newEmail;
		} else if(key.equals("result")) {
			return result;
		}
		return "";
	}

	@Override
	public String getTelegramID() {
		return "ff000104";
	}

	/**
	 * Unknown keys are silently ignored.
	 */
	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("newEmail")) {
			newEmail = value;
		} else if(key.equals("result")) {
			result = value;
		}
	}
}
