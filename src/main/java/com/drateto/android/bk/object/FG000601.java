package com.drateto.android.bk.object;

/**
 * Carries custId, connId, the old and new connPswd values and result for the fg000601 telegram,
 * with get and set mapping each exact field name to its public field.
 */
public class FG000601 extends Data implements IData {
	public String custId;
	public String connId;
	public String oldConnPswd;
	public String newConnPswd;
	public String result;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("connId")) {
			return connId;
		} else if(key.equals("oldConnPswd")) {
			return oldConnPswd;
		} else if(key.equals("newConnPswd")) {
			return newConnPswd;
		} else if(key.equals("result")) {
			return result;
		}
		// Any other key, including differently cased names, returns null.
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000601";
	}

	@Override
	public void set(String key, String value) {
		// An unmatched key is silently ignored.
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("connId")) {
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
