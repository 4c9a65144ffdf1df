/*
 * Holds one "f2000401" telegram. Paging and sort settings are scalar fields, and a detail table is
 * kept as five parallel arrays, so row i spans branch[i], acctType[i], account[i], balance[i] and
 * lastTransDay[i]. Callers size the table with init, then fill it cell by cell with setItem.
 */
package com.drateto.android.bk.object;

public class F2000401 extends Data implements IData
{
	public String pageSize;
	public String pageNumber;
	public String sortColName;
	public String sortDirection;
	public String totalRowCount;
	public int detailCount;
	public String[] branch;
	public String[] acctType;
	public String[] account;
	public String[] balance;
	public String[] lastTransDay;
	
	public String custId;

	public String get(String ItemName)
	{
		if (ItemName.equals("pageSize"))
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
		else if (ItemName.equals("totalRowCount"))
		{
			return this.totalRowCount;
		}
		// Unmatched names give an empty string rather than null.
		return "";
	}

	public String getTelegramID()
	{
		return "f2000401";
	}

	/**
	 * Reallocates all five arrays together, so they always share one length and earlier rows are
	 * discarded.
	 */
	public void init(int detailCount)
	{
		this.detailCount = detailCount;
		this.branch = new String[detailCount];
		this.acctType = new String[detailCount];
		this.account = new String[detailCount];
		this.balance = new String[detailCount];
		this.lastTransDay = new String[detailCount];
	}

	public void set(String ItemName, String ItemValue)
	{
		if (ItemName.equals("pageSize"))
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
		else if (ItemName.equals("totalRowCount"))
		{
			this.totalRowCount = ItemValue;
		}
	}

	/**
	 * Called before init, any matched name throws NullPointerException. An index of detailCount or
	 * more throws ArrayIndexOutOfBoundsException, and an unmatched name writes nothing.
	 */
	public void setItem(String ItemName, int i, String ItemValue)
	{
		if (ItemName.equals("branch"))
		{
			this.branch[i] = ItemValue;
		}
		else if (ItemName.equals("acctType"))
		{
			this.acctType[i] = ItemValue;
		}
		else if (ItemName.equals("account"))
		{
			this.account[i] = ItemValue;
		}
		else if (ItemName.equals("balence"))
		{
			this.balance[i] = ItemValue;
		}
		else if (ItemName.equals("lastTransDay"))
		{
			this.lastTransDay[i] = ItemValue;
		}
	}
}
