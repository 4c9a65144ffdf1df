/*
 * Carries custId and result for the "f1000104" telegram, read and written through get and set by a
 * tag equal to the field name; an unknown tag reads as null and is ignored on write.
 */
package com.drateto.android.bk.object;

public class F1000104 extends Data implements IData
{
	public String custId;
	public String result;

	public F1000104()
	{
	}

	@Override
	public String get(String tag)
	{
		String result = null;

		if (tag.equals("custId"))
			result = custId;
		else if (tag.equals("result"))
			result = this.result;

		return result;
	}

	@Override
	public String getTelegramID()
	{
		return "f1000104";
	}

	@Override
	public void set(String tag, String value)
	{
		if (tag.equals("custId"))
			custId = value;
		else if (tag.equals("result"))
			result = value;
	}

}
