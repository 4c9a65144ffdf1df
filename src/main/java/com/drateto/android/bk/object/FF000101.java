/*
 * Keyed holder of contact fields for the ff000101 telegram; custId starts null, while the others
 * start empty.
 */
package com.drateto.android.bk.object;

public class FF000101 extends Data implements IData {
	public String custId;
	public String zipCode = "";
	public String address = "";
	public String tel = "";

	@Override
	public String get(String key) {
		// Only zipCode and address can be read by key; tel, custId and any other key give null.
		if(key.equals("zipCode")) return zipCode;
		if(key.equals("address")) return address;
		return null;
	}

	@Override
	public String getTelegramID() {
		return "ff000101";
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("zipCode")) zipCode = value;
		else if(key.equals("address")) address = value;
		else if(key.equals("tel")) tel = value;
	}
}
