/*
 * Carries custId, certCN, sessionId and validateResult for the "f1000201" telegram. get and set
 * match the same four tags exactly, so stored values read back unchanged, and unknown tags return
 * null or are ignored.
 */
package com.drateto.android.bk.object;

public class F1000201 extends Data implements IData
{
	public String custId;
	public String certCN;
	public String sessionId;
	public String validateResult;

	public F1000201()
	{
	}

	@Override
	public String get(String tag)
	{
		String result = null;

		if (tag.equals("custId"))
			result = custId;
		else if (tag.equals("certCN"))
			result = certCN;
		else if (tag.equals("sessionId"))
			result = sessionId;
		else if (tag.equals("validateResult"))
			result = validateResult;

		return result;
	}

	@Override
	public String getTelegramID()
	{
		return "f1000201";
	}

	@Override
	public void set(String tag, String value)
	{
		if (tag.equals("custId"))
			custId = value;
		else if (tag.equals("certCN"))
			certCN = value;
		else if (tag.equals("sessionId"))
			sessionId = value;
		else if (tag.equals("validateResult"))
			validateResult = value;
	}

}
