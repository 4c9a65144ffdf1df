/*
 * Carries only a token field and the fixed telegram ID fh000203.
 */
package com.drateto.android.bk.object;

public class FH000203 extends Data implements IData {

	public String trnsToken;

	@Override
	public String getTelegramID() {
		return "fh000203";
	}

}
