/*
 * Carries custId, action, phone, email and result for the "f1000108" telegram. get and set accept
 * the same five tags, so a value stored by set is read back by get, while any other tag returns
 * null on read and is ignored on write.
 */
package com.drateto.android.bk.object;

public class F1000108 extends Data implements IData
{
	public String custId;
	public String action;
	public String phone;
	public String email;
	public String result;

	public F1000108()
	{
	}

	@Override
	public String get(String tag)
	{
		String result = null;

		if (tag.equals("custId"))
			result = custId;
		else if (tag.equals("action"))
			result = action;
		else if (tag.equals("phone"))
			result = phone;
		else if (tag.equals("email"))
			result = email;
		else if (tag.equals("result"))
			result = this.result;

		return result;
	}

	@Override
	public String getTelegramID()
	{
		return "f1000108";
	}

	@Override
	public void set(String tag, String value)
	{
		if (tag.equals("custId"))
			custId = value;
		else if (tag.equals("action"))
			action = value;
		else if (tag.equals("phone"))
			phone = value;
		else if (tag.equals("email"))
			email = value;
		else if (tag.equals("result"))
			result = value;
	}

}
