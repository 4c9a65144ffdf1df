/*
 * Holds one "f2100106" telegram as fourteen flat string fields with no detail table. get and set
 * reach every field, custId included, by exact, case-sensitive name, and store or return values as
 * given.
 */
package com.drateto.android.bk.object;

public class F2100106 extends Data implements IData
{
	public String acctNo;
	public String acctType;
	public String realBalance;
	public String usefulBalance;
	public String todayCheckBalance;
	public String tomCheckBalance;
	public String icCard;
	public String freezeBalance;
	public String distrainBalance;
	public String afterRunBalance;
	public String afterRunPay;
	public String afterFDBalance;
	public String toFDAmt;
	public String custId;

	/**
	 * Tests names in a fixed order that differs from the declarations, checking afterFDBalance and
	 * toFDAmt before todayCheckBalance. Each name matches one field, so the order never changes
	 * the result.
	 */
	public String get(String ItemName)
	{

		if (ItemName.equals("custId"))
		{
			return this.custId;
		}
		else if (ItemName.equals("acctNo"))
		{
			return this.acctNo;
		}
		else if (ItemName.equals("acctType"))
		{
			return this.acctType;
		}
		else if (ItemName.equals("realBalance"))
		{
			return this.realBalance;
		}
		else if (ItemName.equals("usefulBalance"))
		{
			return this.usefulBalance;
		}
		else if (ItemName.equals("afterFDBalance"))
		{
			return this.afterFDBalance;
		}
		else if (ItemName.equals("toFDAmt"))
		{
			return this.toFDAmt;
		}
		else if (ItemName.equals("todayCheckBalance"))
		{
			return this.todayCheckBalance;
		}
		else if (ItemName.equals("tomCheckBalance"))
		{
			return this.tomCheckBalance;
		}
		else if (ItemName.equals("icCard"))
		{
			return this.icCard;
		}
		else if (ItemName.equals("freezeBalance"))
		{
			return this.freezeBalance;
		}
		else if (ItemName.equals("distrainBalance"))
		{
			return this.distrainBalance;
		}
		else if (ItemName.equals("afterRunBalance"))
		{
			return this.afterRunBalance;
		}
		else if (ItemName.equals("afterRunPay"))
		{
			return this.afterRunPay;
		}
		// Unmatched names return null, the same value an unset field returns, so callers cannot
		// tell the two apart.
		return null;
	}

	public String getTelegramID()
	{
		// Fixed identifier, the class name in lower case.
		return "f2100106";
	}

	/**
	 * Accepts the same fourteen names as get and ignores any other. A null ItemName throws
	 * NullPointerException at the first equals call.
	 */
	public void set(String ItemName, String ItemValue)
	{
		if (ItemName.equals("custId"))
		{
			this.custId = ItemValue;
		}
		else if (ItemName.equals("acctNo"))
		{
			this.acctNo = ItemValue;
		}
		else if (ItemName.equals("acctType"))
		{
			this.acctType = ItemValue;
		}
		else if (ItemName.equals("realBalance"))
		{
			this.realBalance = ItemValue;
		}
		else if (ItemName.equals("usefulBalance"))
		{
			this.usefulBalance = ItemValue;
		}
		else if (ItemName.equals("afterFDBalance"))
		{
			this.afterFDBalance = ItemValue;
		}
		else if (ItemName.equals("toFDAmt"))
		{
			this.toFDAmt = ItemValue;
		}
		else if (ItemName.equals("todayCheckBalance"))
		{
			this.todayCheckBalance = ItemValue;
		}
		else if (ItemName.equals("tomCheckBalance"))
		{
			this.tomCheckBalance = ItemValue;
		}
		else if (ItemName.equals("icCard"))
		{
			this.icCard = ItemValue;
		}
		else if (ItemName.equals("freezeBalance"))
		{
			this.freezeBalance = ItemValue;
		}
		else if (ItemName.equals("distrainBalance"))
		{
			this.distrainBalance = ItemValue;
		}
		else if (ItemName.equals("afterRunBalance"))
		{
			this.afterRunBalance = ItemValue;
		}
		else if (ItemName.equals("afterRunPay"))
		{
			this.afterRunPay = ItemValue;
		}
	}
}
