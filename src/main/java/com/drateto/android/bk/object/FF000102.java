package com.drateto.android.bk.object;

/**
 * Holds the new zip code, address, telephone and result for the ff000102 telegram, reachable both
 * through the keyed get and set methods and through typed getters and setters that touch the same
 * fields.
 */
public class FF000102 extends Data implements IData {
	public String custId;
	public String newZipCode = "";
	public String newAddress = "";
	public String newTel = "";
	public String result = "";

	@Override
	public String get(String key) {
		// Readable keys are newAddress, newTel and result; newZipCode and custId are reached only
		// through their getters, so get returns null for them.
		if(key.equals("newAddress")) return newAddress;
		else if(key.equals("newTel")) return newTel;
		else if(key.equals("result")) return result;
		return null;
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getNewZipCode() {
		return newZipCode;
	}

	public void setNewZipCode(String newZipCode) {
		this.newZipCode = newZipCode;
	}
	
	public String getNewAddress() {
		return newAddress;
	}

	public void setNewAddress(String newAddress) {
		this.newAddress = newAddress;
	}

	/**
	 * 回傳欲更新電話號碼
	 * 
	 * @return String 欲更新電話號碼
	 */
	public String getTelephone()
	{
		// Same field that get("newTel") returns and set("newTel", ...) writes.
		return newTel;
	}
	
	/**
	 * 設定欲更新電話號碼
	 * 
	 * @param tel 欲更新電話號碼
	 */
	public void setTelephone(String tel)
	{
		newTel = tel;
	}
	
	@Override
	public String getTelegramID() {
		return "ff000102";
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("newZipCode")) newZipCode = value;
		else if(key.equals("newAddress")) newAddress = value;
		else if(key.equals("newTel")) newTel = value;
		else if(key.equals("result")) result = value;
	}
}
