package com.drateto.android.bk.object;

/**
 * Carries password, the old and new connId values and result for the fg000201 telegram, mapping
 * each exact field name to a public field in get and set.
 */
public class FG000201 extends Data implements IData {
	public String password;
	public String oldConnId;
	public String newConnId;
	public String result;
	
	@Override
	public String get(String key) {
		if(key.equals("password")) {
			return password;
		} else if(key.equals("oldConnId")) {
			return oldConnId;
		} else if(key.equals("newConnId")) {
			return newConnId;
		} else if(key.equals("result")) {
			return result;
		}
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000201";
	}

	/**
	 * Each match ends the chain, so at most one field changes per call.
	 */
	@Override
	public void set(String key, String value) {
		if(key.equals("password")) {
			password = value;
		} else if(key.equals("oldConnId")) {
			oldConnId = value;
		} else if(key.equals("newConnId")) {
			newConnId = value;
		} else if(key.equals("result")) {
			result = value;
		}
	}
}
