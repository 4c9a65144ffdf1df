/*
 * Holds a list of bank codes and names in two parallel arrays that init sizes and setItem fills;
 * get and set carry no fields, and get always returns null.
 */
package com.drateto.android.bk.object;

/**
 *  轉帳 約定往來行查詢
 *
 */

public class F4000103 extends Data implements IData {

	public String[] bankCode;
	public String[] bankName;

	public int detailCount;
	
	@Override
	public String get(String key) {
		return null;
	}
	
	@Override
	public void set(String key, String value) {
	}
	
	@Override
	public String getTelegramID() {
		return "f4000103";
	}
	
	public void init(int size) {

		detailCount = size;
		
		bankCode   = new String[detailCount];
		bankName   = new String[detailCount];
	}
	
	/**
	 * Requires init first, and the index must be below detailCount.
	 */
	public void setItem(String key, int index, String value) {
		
		if (key.equals("bankCode")) {
			bankCode[index] = value;
		}
		else if (key.equals("bankName")) {
			bankName[index] = value;
		}			
	}
	
}
