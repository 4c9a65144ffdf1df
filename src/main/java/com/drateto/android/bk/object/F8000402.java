/*
 * Collects the f8000402 telegram's businessType and trnsToken, plus a list of detail account
 * values built up through set.
 */
package com.drateto.android.bk.object;

import java.util.ArrayList;

public class F8000402 extends Data implements IData {

	/** 交易發送電文 **/
	
	public String businessType; // 交易類型代碼
	public String trnsToken;
	
	// 明細 "detail" 的帳號
	public ArrayList acctNo = new ArrayList();
	
	@Override
	public String getTelegramID() {
		return "f8000402";
	}
	
	@Override
	public String get(String field) {
		return null;
	}

	
	public String getTrnsToken() {
		return trnsToken;
	}

	public void setTrnsToken(String trnsToken) {
		this.trnsToken = trnsToken;
	}

	@Override
	public void set(String field, String value) {
		// Each "detail" call appends, so repeated and duplicate values accumulate in arrival
		// order; because get returns null for every name, acctNo is read directly.
		if (field.equals("detail"))
			this.acctNo.add(value);
		else if (field.equals("businessType"))
			this.businessType = value;
		else if (field.equals("trnsToken"))
			this.trnsToken = value;
	}
}
