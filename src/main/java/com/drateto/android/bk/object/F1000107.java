/*
 * Carries custId, OtpIdentity, commonName and result for the "f1000107" telegram, read and written
 * by tag through get and set over the same four names.
 */
package com.drateto.android.bk.object;

public class F1000107 extends Data implements IData
{
	public String custId;
	public String OtpIdentity;
	public String commonName;
	public String result;

	public F1000107()
	{
	}

	@Override
	public String get(String tag)
	{
		// This local hides the result field, so the "result" branch uses this.result; unmatched
		// tags return null.
		String result = null;

		if (tag.equals("custId"))
			result = custId;
		else if (tag.equals("OtpIdentity"))
			result = OtpIdentity;
		else if (tag.equals("commonName"))
			result = commonName;
		else if (tag.equals("result"))
			result = this.result;

		return result;
	}

	@Override
	public String getTelegramID()
	{
		return "f1000107";
	}

	@Override
	public void set(String tag, String value)
	{
		if (tag.equals("custId"))
			custId = value;
		else if (tag.equals("OtpIdentity"))
			OtpIdentity = value;
		else if (tag.equals("commonName"))
			commonName = value;
		else if (tag.equals("result"))
			result = value;
	}

}
