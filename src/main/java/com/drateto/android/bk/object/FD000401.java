/*
 * Carries custId, certCN, certSN and logResult for the fd000401 telegram, with get and set mapping
 * each exact field name to its public field.
 */
package com.drateto.android.bk.object;

public class FD000401 extends Data implements IData {
	public String custId;
	public String certCN;
	public String certSN;
	public String logResult;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("certCN")) {
			return certCN;
		} else if(key.equals("certSN")) {
			return certSN;
		} else if(key.equals("logResult")) {
			return logResult;
		}
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fd000401";
	}

	/**
	 * Keys are compared case-sensitively; an unknown key changes nothing and reports no error.
	 */
	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("certCN")) {
			certCN = value;
		} else if(key.equals("certSN")) {
			certSN = value;
		} else if(key.equals("logResult")) {
			logResult = value;
		}
	}
}
