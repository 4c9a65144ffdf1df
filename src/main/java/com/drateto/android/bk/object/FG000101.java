package com.drateto.android.bk.object;

/**
 * Carries connId, the old and new connPswd values and the result for the fg000101 telegram, each
 * read and written by its exact field name.
 */
public class FG000101 extends Data implements IData {
	public String connId;
	public String oldConnPswd;
	public String newConnPswd;
	public String result;
	
	@Override
	public String get(String key) {
		if(key.equals("connId")) {
			return connId;
		} else if(key.equals("oldConnPswd")) {
			return oldConnPswd;
		} else if(key.equals("newConnPswd")) {
			return newConnPswd;
		} else if(key.equals("result")) {
			return result;
		}
		// Unknown keys return null, the same as a known field that was never set.
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000101";
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("connId")) {
			connId = value;
		} else if(key.equals("oldConnPswd")) {
			oldConnPswd = value;
		} else if(key.equals("newConnPswd")) {
			newConnPswd = value;
		} else if(key.equals("result")) {
			result = value;
		}
	}
}
