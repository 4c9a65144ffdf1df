/*
 * Holds one "f2100103" telegram as fifteen flat string fields, from acctNo to financeEndDay, with
 * no detail table and no init. get and set find a field by exact, case-sensitive name and store or
 * return the value untouched, with no numeric parsing.
 */
package com.drateto.android.bk.object;

public class F2100103 extends Data implements IData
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
	 * Not in the name table of get or set, so it is read or written only as a public field.
	 */
	public String custId;

	/**
	 * Tests names in declaration order. A late name such as "financeEndDay" is therefore compared
	 * with all fourteen earlier names first.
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
		// Unmatched names yield an empty string. A known field never set yields null instead, so
		// the two cases can be told apart.
		return "";
	}

	public String getTelegramID()
	{
		return "f2100103";
	}

	/**
	 * A name matching nothing is dropped silently. A null ItemName throws NullPointerException,
	 * and a null ItemValue is stored as null.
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
