/*
 * Carries custId, certCN and result for the fd000301 telegram, readable and writable by field name
 * through get and set.
 */
package com.drateto.android.bk.object;

public class FD000301 extends Data implements IData {
	public String custId;
	public String certCN;
	public String result;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("certCN")) {
			return certCN;
		} else if(key.equals("result")) {
			return result;
		}
		// Fields start null, so this null cannot be told apart from a known key whose field was
		// never set.
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fd000301";
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("certCN")) {
			certCN = value;
		} else if(key.equals("result")) {
			result = value;
		}
	}
}
