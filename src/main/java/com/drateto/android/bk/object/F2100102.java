/*
 * Holds one "f2100102" telegram. It has scalar account, paging and sort fields, plus a detail
 * table of ten parallel arrays, one per column named in setItem, where a row is the same index
 * across all of them. Callers size the table with init before filling cells through setItem. set
 * and get reach the seven scalar names that set lists, by exact, case-sensitive match.
 */
package com.drateto.android.bk.object;

public class F2100102 extends Data implements IData
{
	public String custId;
	public String acctNo;
	public String acctType;
	public String pageSize;
	public String pageNumber;
	public String sortColName;
	public String sortDirection;
	public String totalRowCount;
	/**
	 * Row count from init; it bounds every index that setItem accepts.
	 */
	public int detailCount;
	public String[] depositNo;
	public String[] startAcctDate;
	public String[] endAcctDate;
	public String[] rate;
	public String[] rateType;
	public String[] rateTypeName;
	public String[] interestType;
	public String[] interestTypeName;
	public String[] saveListBal;
	public String[] balance1;
	
	/**
	 * Returns null both for an unmatched name and for a listed field that was never set, since
	 * String fields default to null.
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
		else if (ItemName.equals("pageSize"))
		{
			return this.pageSize;
		}
		else if (ItemName.equals("pageNumber"))
		{
			return this.pageNumber;
		}
		else if (ItemName.equals("sortColName"))
		{
			return this.sortColName;
		}
		else if (ItemName.equals("sortDirection"))
		{
			return this.sortDirection;
		}
		return null;
	}

	public String getTelegramID()
	{
		// Fixed identifier, the class name in lower case.
		return "f2100102";
	}

	/**
	 * Reallocates all ten arrays at once, so they always share detailCount as their length.
	 * init(0) yields empty arrays that reject every setItem index, and a repeat call discards
	 * earlier rows.
	 */
	public void init(int detailCount)
	{
		this.detailCount = detailCount;
		this.depositNo = new String[detailCount];
		this.startAcctDate = new String[detailCount];
		this.endAcctDate = new String[detailCount];
		this.rate = new String[detailCount];
		this.rateType = new String[detailCount];
		this.rateTypeName = new String[detailCount];
		this.interestType = new String[detailCount];
		this.interestTypeName = new String[detailCount];
		this.saveListBal = new String[detailCount];
		this.balance1 = new String[detailCount];
	}

	/**
	 * Unmatched names change nothing; a null ItemName throws NullPointerException at the first
	 * equals call.
	 */
	public void set(String ItemName, String ItemValue)
	{
		// custId acctNo acctType pageSize pageNumber sortColName sortDirection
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
		else if (ItemName.equals("pageSize"))
		{
			this.pageSize = ItemValue;
		}
		else if (ItemName.equals("pageNumber"))
		{
			this.pageNumber = ItemValue;
		}
		else if (ItemName.equals("sortColName"))
		{
			this.sortColName = ItemValue;
		}
		else if (ItemName.equals("sortDirection"))
		{
			this.sortDirection = ItemValue;
		}
	}

	/**
	 * After init(4), setItem("rate", 3, v) sets the last row's rate, and index 4 throws
	 * ArrayIndexOutOfBoundsException. Before init, any listed name throws NullPointerException.
	 */
	public void setItem(String ItemName, int i, String ItemValue)
	{
		// depositNo startAcctDate endAcctDate rate rateType rateTypeName
		// interestType interestTypeName saveListBal balance1
		if (ItemName.equals("depositNo"))
		{
			this.depositNo[i] = ItemValue;
		}
		else if (ItemName.equals("startAcctDate"))
		{
			this.startAcctDate[i] = ItemValue;
		}
		else if (ItemName.equals("endAcctDate"))
		{
			this.endAcctDate[i] = ItemValue;
		}
		else if (ItemName.equals("rate"))
		{
			this.rate[i] = ItemValue;
		}
		else if (ItemName.equals("rateType"))
		{
			this.rateType[i] = ItemValue;
		}
		else if (ItemName.equals("rateTypeName"))
		{
			this.rateTypeName[i] = ItemValue;
		}
		else if (ItemName.equals("interestType"))
		{
			this.interestType[i] = ItemValue;
		}
		else if (ItemName.equals("interestTypeName"))
		{
			this.interestTypeName[i] = ItemValue;
		}
		else if (ItemName.equals("saveListBal"))
		{
			this.saveListBal[i] = ItemValue;
		}
		else if (ItemName.equals("balance1"))
		{
			this.balance1[i] = ItemValue;
		}
	}
}
