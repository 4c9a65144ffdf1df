/*
 * Carries custId, password, result and OtpIdentity for the "f1000106" telegram. get and set match
 * the same four tags exactly; any other tag returns null or does nothing.
 */
package com.drateto.android.bk.object;

public class F1000106 extends Data implements IData
{
	public String custId;
	public String password;
	public String result;
	public String OtpIdentity;

	public F1000106()
	{
	}

	@Override
	public String get(String tag)
	{
		// Hides the result field, so the field is read as this.result; unmatched tags return this
		// null.
		String result = null;

		if (tag.equals("custId"))
			result = custId;
		else if (tag.equals("password"))
			result = password;
		else if (tag.equals("result"))
			result = this.result;
		else if (tag.equals("OtpIdentity"))
			result = this.OtpIdentity;

		return result;
	}

	@Override
	public String getTelegramID()
	{
		return "f1000106";
	}

	@Override
	public void set(String tag, String value)
	{
		if (tag.equals("custId"))
			custId = value;
		else if (tag.equals("password"))
			password = value;
		else if (tag.equals("result"))
			result = value;
		else if (tag.equals("OtpIdentity"))
			OtpIdentity = value;
	}

}
