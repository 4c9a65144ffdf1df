/*
 * Holds one "f2100104" telegram as fifteen flat string fields, the same as F2100103 apart from
 * having no custId field. There is no detail table or init. get and set look a field up by exact,
 * case-sensitive name in declaration order and store or return values as given.
 */
package com.drateto.android.bk.object;

public class F2100104 extends Data implements IData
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
	public String financeRate;
	public String financeAmount;
	public String financeStartDay;
	public String financeEndDay;
	
	/**
	 * A known field that was never set returns null, since String fields default to null.
	 */
	public String get(String ItemName)
	{

		if (ItemName.equals("acctNo"))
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
		else if (ItemName.equals("financeRate"))
		{
			return this.financeRate;
		}
		else if (ItemName.equals("financeAmount"))
		{
			return this.financeAmount;
		}
		else if (ItemName.equals("financeStartDay"))
		{
			return this.financeStartDay;
		}
		else if (ItemName.equals("financeEndDay"))
		{
			return this.financeEndDay;
		}
		// Only a name outside the table reaches here. So "" from this method means an unknown name
		// or a stored empty value, never an unset field.
		return "";
	}

	public String getTelegramID()
	{
		// Fixed identifier, the class name in lower case.
		return "f2100104";
	}

	/**
	 * Overwrites any earlier value, and a null ItemValue is stored as null and later returned as
	 * is. Unmatched names change nothing.
	 */
	public void set(String ItemName, String ItemValue)
	{
		if (ItemName.equals("acctNo"))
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
		else if (ItemName.equals("financeRate"))
		{
			this.financeRate = ItemValue;
		}
		else if (ItemName.equals("financeAmount"))
		{
			this.financeAmount = ItemValue;
		}
		else if (ItemName.equals("financeStartDay"))
		{
			this.financeStartDay = ItemValue;
		}
		else if (ItemName.equals("financeEndDay"))
		{
			this.financeEndDay = ItemValue;
		}
	}
}
