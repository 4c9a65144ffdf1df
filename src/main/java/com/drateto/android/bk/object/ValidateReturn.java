/*
 * Holds login validation data for telegram "f1000101". Key-based get and set and the bean getters
 * and setters reach the same fields, with some differences: validateResult is reachable only by
 * key, debugMessage only through its bean accessors, and get returns null for unknown keys.
 */
package com.drateto.android.bk.object;

public class ValidateReturn extends Data implements IData{
	public String userId;
	public String password;
	public String validateResult;
	public String debugMessage;
	public String custId;
	/**
	 * debugMessage is not reachable by key; get("debugMessage") returns null.
	 */
	@Override
	public String get(String key) {
		if(key.equals("custId"))
			return custId;
		else if(key.equals("userId"))
			return userId;
		else if(key.equals("password"))
			return password;
		else if(key.equals("validateResult"))
			return validateResult;
		else
			return null;
	}

	public String getCustId() {
		return custId;
	}

	public String getDebugMessage() {
		return debugMessage;
	}

	public String getPassword() {
		return password;
	}

	@Override
	public String getTelegramID() {
		return "f1000101";
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Unknown keys, including "debugMessage", are ignored, so that field can only be set with
	 * setDebugMessage.
	 */
	@Override
	public void set(String key, String value) {
		if(key.equals("custId"))
			custId = value;
		else if(key.equals("userId"))
			userId = value;
		else if(key.equals("password"))
			password = value;
		else if(key.equals("validateResult"))
			validateResult = value;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setDebugMessage(String debugMessage) {
		this.debugMessage = debugMessage;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
