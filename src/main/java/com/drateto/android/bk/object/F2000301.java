/*
 * Holds one "f2000301" telegram. Paging and sort settings are scalar fields, and a detail table is
 * kept as four parallel arrays, so row i is date[i], acctNo[i], checkNo[i] and amount[i]. init
 * must run before setItem, because the arrays stay null until then.
 */
package com.drateto.android.bk.object;

public class F2000301 extends Data implements IData
{
	public String pageSize;
	public String pageNumber;
	public String sortColName;
	public String sortDirection;
	public String totalRowCount;
	/**
	 * Row count passed to init; every detail array has exactly this length, so valid row indexes
	 * run from 0 to detailCount-1.
	 */
	public int detailCount;
	public String[] date;
	public String[] acctNo;
	public String[] checkNo;
	public String[] amount;
	public String totalAmount;
	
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
		// Any name not matched above yields an empty string, not null.
		return "";
	}

	public String getTelegramID()
	{
		// Fixed identifier, the class name in lower case; no field affects it.
		return "f2000301";
	}
	
	public String getTotalAmount()
	{
		return this.totalAmount;
	}

	/**
	 * Allocates fresh arrays, so a second call drops rows already filled. A negative count throws
	 * NegativeArraySizeException.
	 */
	public void init(int detailCount)
	{
		this.detailCount = detailCount;
		this.date = new String[detailCount];
		this.acctNo = new String[detailCount];
		this.checkNo = new String[detailCount];
		this.amount = new String[detailCount];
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
	 * After init(3), setItem("amount", 2, v) fills the last row, and index 3 throws
	 * ArrayIndexOutOfBoundsException. Names that match no column change nothing.
	 */
	public void setItem(String ItemName, int i, String ItemValue)
	{
		if (ItemName.equals("date"))
		{
			this.date[i] = ItemValue;
		}
		else if (ItemName.equals("acctNo"))
		{
			this.acctNo[i] = ItemValue;
		}
		else if (ItemName.equals("checkNo"))
		{
			this.checkNo[i] = ItemValue;
		}
		else if (ItemName.equals("amount"))
		{
			this.amount[i] = ItemValue;
		}
	}
	
	/**
	 * totalAmount is not in the name table of set or get, so it moves only through this setter,
	 * getTotalAmount or the public field.
	 */
	public void setTotalAmount(String totalAmount)
	{
		this.totalAmount = totalAmount;
	}
}
