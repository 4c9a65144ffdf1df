/*
 * Holds the ten string fields of the "f1000105" telegram, among them an access token, a check code
 * and OTP_SEC. Generic code reads and writes each one through get and set, using a tag equal to
 * the field name. Both methods use the same tag list, so a value stored with set comes back
 * unchanged from get.
 */
package com.drateto.android.bk.object;

public class F1000105 extends Data implements IData
{
	public String custId;
	public String fnctId;
	public String depositNumber;
	public String depositMoney;
	public String OutCurr;
	public String transTypeDesc;
	public String accessToken;
	public String checkCode;
	public String OTP_SEC;
	public String result;

	public F1000105()
	{
	}

	@Override
	public String get(String tag)
	{
		// This local result hides the field of the same name, so the "result" branch reads
		// this.result; an unknown tag leaves the local null.
		String result = null;

		if (tag.equals("custId"))
			result = custId;
		else if (tag.equals("fnctId"))
			result = fnctId;
		else if (tag.equals("depositNumber"))
			result = depositNumber;
		else if (tag.equals("depositMoney"))
			result = depositMoney;
		else if (tag.equals("OutCurr"))
			result = OutCurr;
		else if (tag.equals("transTypeDesc"))
			result = transTypeDesc;
		else if (tag.equals("accessToken"))
			result = accessToken;
		else if (tag.equals("checkCode"))
			result = checkCode;
		else if (tag.equals("OTP_SEC"))
			result = OTP_SEC;
		else if (tag.equals("result"))
			result = this.result;

		return result;
	}

	@Override
	public String getTelegramID()
	{
		return "f1000105";
	}

	@Override
	public void set(String tag, String value)
	{
		if (tag.equals("custId"))
			custId = value;
		else if (tag.equals("fnctId"))
			fnctId = value;
		else if (tag.equals("depositNumber"))
			depositNumber = value;
		else if (tag.equals("depositMoney"))
			depositMoney = value;
		else if (tag.equals("OutCurr"))
			OutCurr = value;
		else if (tag.equals("transTypeDesc"))
			transTypeDesc = value;
		else if (tag.equals("accessToken"))
			accessToken = value;
		else if (tag.equals("checkCode"))
			checkCode = value;
		else if (tag.equals("OTP_SEC"))
			OTP_SEC = value;
		else if (tag.equals("result"))
			result = value;
	}

}
