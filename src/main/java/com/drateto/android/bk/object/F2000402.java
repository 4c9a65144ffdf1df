/*
 * Holds one "f2000402" telegram. It has paging, sort and account scalar fields plus a detail table
 * of eight parallel string arrays, where one row is the same index across all of them. Callers
 * size the table with init before filling cells with setItem. set and get move scalar fields by
 * exact, case-sensitive name.
 */
package com.drateto.android.bk.object;

public class F2000402 extends Data implements IData
{
	public String pageSize;
	public String pageNumber;
	public String sortColName;
	public String sortDirection;
	public String account;
	public String custId;
	public String totalRowCount;
	public int detailCount;
	public String[] importDate;
	public String[] importTime;
	public String[] importBal;
	public String[] importer;
	public String[] remitBank;
	public String[] remitBankName;
	public String[] accountType;
	public String[] accountTypeDesc;
	
	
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
		else if (ItemName.equals("account"))
		{
			return this.account;
		}
		else if (ItemName.equals("totalRowCount"))
		{
			return this.totalRowCount;
		}
		// Any name not listed above yields an empty string rather than null.
		return "";
	}

	public String getTelegramID()
	{
		return "f2000402";
	}

	/**
	 * All eight arrays are reallocated at once, so they keep one common length. For example,
	 * init(2) gives rows 0 and 1, and init(0) gives empty arrays that reject every setItem index.
	 */
	public void init(int detailCount)
	{
		this.detailCount = detailCount;
		this.importDate = new String[detailCount];
		this.importTime = new String[detailCount];
		this.importBal = new String[detailCount];
		this.importer = new String[detailCount];
		this.remitBank = new String[detailCount];
		this.remitBankName = new String[detailCount];
		this.accountType = new String[detailCount];
		this.accountTypeDesc = new String[detailCount];
	}

	/**
	 * Unmatched names are ignored, and a null ItemName throws NullPointerException at the first
	 * equals call.
	 */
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
	 * Before init, every array is null, so any listed name throws NullPointerException. After
	 * init, an index outside 0..detailCount-1 throws ArrayIndexOutOfBoundsException. Each call
	 * writes exactly one cell.
	 */
	public void setItem(String ItemName, int i, String ItemValue)
	{
		if (ItemName.equals("importDate"))
		{
			this.importDate[i] = ItemValue;
		}
		else if (ItemName.equals("importTime"))
		{
			this.importTime[i] = ItemValue;
		}
		else if (ItemName.equals("importBal"))
		{
			this.importBal[i] = ItemValue;
		}
		else if (ItemName.equals("importer"))
		{
			this.importer[i] = ItemValue;
		}
		else if (ItemName.equals("remitBank"))
		{
			this.remitBank[i] = ItemValue;
		}
		else if (ItemName.equals("remitBankName"))
			{
			this.remitBankName[i] = ItemValue;
			}
		else if (ItemName.equals("accountType"))
		{
			this.accountType[i] = ItemValue;
		}
		else if (ItemName.equals("accountTypeDesc"))
		{
			this.accountTypeDesc[i] = ItemValue;
		}
	}
}
