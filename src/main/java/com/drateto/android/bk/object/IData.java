/*
 * Contract for telegram data objects: String fields by key, a telegram identifier, and error code,
 * return code and return message accessors.
 */
package com.drateto.android.bk.object;

public interface IData {
	public void set(String key, String value);

	public String get(String key);

	public String getTelegramID();

	public void setErrCode(String errCode);

	public void setReturnCode(int returnCode);

	public void setReturnMsg(String msg);

	public int getReturnCode();

	public String getErrCode();

	public String getReturnMsg();
}
