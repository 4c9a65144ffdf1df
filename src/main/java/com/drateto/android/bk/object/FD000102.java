/*
 * Holds the seven string fields of the fd000102 telegram and exposes them through string keys, so
 * callers can read and write each field by name with get and set.
 */
package com.drateto.android.bk.object;

public class FD000102 extends Data implements IData {
	public String certCN;
	public String signCSR;
	public String encCSR;
	public String certAplyPswd;
	public String nonSetPswd;
	public String signCertData;
	public String encCertData;
	
	/**
	 * Matches the key against each field name in turn with exact, case-sensitive equals; a null
	 * key throws NullPointerException at the first comparison.
	 */
	@Override
	public String get(String key) {
		if(key.equals("certCN")) {
			return certCN;
		} else if(key.equals("signCSR")) {
			return signCSR;
		} else if(key.equals("encCSR")) {
			return encCSR;
		} else if(key.equals("certAplyPswd")) {
			return certAplyPswd;
		} else if(key.equals("nonSetPswd")) {
			return nonSetPswd;
		} else if(key.equals("signCertData")) {
			return signCertData;
		} else if(key.equals("encCertData")) {
			return encCertData;
		}
		// Any unmatched key, such as "CertCN", falls through to null.
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fd000102";
	}

	/**
	 * An unmatched key is ignored and leaves every field unchanged.
	 */
	@Override
	public void set(String key, String value) {
		if(key.equals("certCN")) {
			certCN = value;
		} else if(key.equals("signCSR")) {
			signCSR = value;
		} else if(key.equals("encCSR")) {
			encCSR = value;
		} else if(key.equals("certAplyPswd")) {
			certAplyPswd = value;
		} else if(key.equals("nonSetPswd")) {
			nonSetPswd = value;
		} else if(key.equals("signCertData")) {
			signCertData = value;
		} else if(key.equals("encCertData")) {
			encCertData = value;
		}
	}
}
