package com.drateto.android.bk.object;

/**
 * Holds the old and new nonSetPswd values and the result for the fg000301 telegram, read and
 * written by field name through get and set.
 */
public class FG000301 extends Data implements IData {
	public String oldNonSetPswd;
	public String newNonSetPswd;
	public String result;
	
	@Override
	public String get(String key) {
		if(key.equals("oldNonSetPswd")) {
			return oldNonSetPswd;
		} else if(key.equals("newNonSetPswd")) {
			return newNonSetPswd;
		} else if(key.equals("result")) {
			return result;
		}
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000301";
	}

	@Override
	public void set(String key, String value) {
		// A null key throws NullPointerException here before any field is touched.
		if(key.equals("oldNonSetPswd")) {
			oldNonSetPswd = value;
		} else if(key.equals("newNonSetPswd")) {
			newNonSetPswd = value;
		} else if(key.equals("result")) {
			result = value;
		}
	}
}
