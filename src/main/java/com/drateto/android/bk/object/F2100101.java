/*
 * Holds one "f2100101" telegram. It has account, date-range, paging and sort scalar fields, plus a
 * detail table of nine parallel string arrays in which row i spans transDate[i] through
 * remarks[i]. set and get map a name to one scalar field by exact, case-sensitive match. init
 * sizes the table and setItem writes one cell, so init must come first. Values are stored as
 * given, with no parsing or format checks.
 */
package com.drateto.android.bk.object;

public class F2100101 extends Data implements IData
{
	public String custId;
	public String acctNo;
	public String acctType;
	public String startDate;
	public String endDate;
	public String pageSize;
	public String pageNumber;
	public String sortColName;
	public String sortDirection;
	public String totalRowCount;
	/**
	 * Length every detail array receives from init; rows at or beyond it cannot be written.
	 */
	public int detailCount;
	public String[] transDate;
	public String[] digest;
	public String[] withdraw;
	public String[] deposit;
	public String[] balance1;
	public String[] rcvBankId;
	public String[] rcvBankName;
	public String[] checkNumber;
	public String[] remarks;
	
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
		else if (ItemName.equals("startDate"))
		{
			return this.startDate;
		}
		else if (ItemName.equals("endDate"))
		{
			return this.endDate;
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
		else if (ItemName.equals("totalRowCount"))
		{
			return this.totalRowCount;
		}
		// Unlike F2000301, unknown names return null here, so callers must check before using the
		// result.
		return null;
	}

	public String getTelegramID()
	{
		// Fixed identifier, the class name in lower case.
		return "f2100101";
	}

	/**
	 * A zero count leaves empty arrays, and a negative one throws NegativeArraySizeException. A
	 * second call discards every row written after the first.
	 */
	public void init(int detailCount)
	{
		this.detailCount = detailCount;
		this.transDate = new String[detailCount];
		this.digest = new String[detailCount];
		this.withdraw = new String[detailCount];
		this.deposit = new String[detailCount];
		this.balance1 = new String[detailCount];
		this.rcvBankId = new String[detailCount];
		this.rcvBankName = new String[detailCount];
		this.checkNumber = new String[detailCount];
		this.remarks = new String[detailCount];
	}

	/**
	 * Matches the same ten names as get; any other name leaves every field unchanged.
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
		else if (ItemName.equals("startDate"))
		{
			this.startDate = ItemValue;
		}
		else if (ItemName.equals("endDate"))
		{
			this.endDate = ItemValue;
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
		else if (ItemName.equals("totalRowCount"))
		{
			this.totalRowCount = ItemValue;
		}
	}

	/**
	 * After init(5), setItem("withdraw", 4, v) fills the last row, and index 5 throws
	 * ArrayIndexOutOfBoundsException. Called before init, a listed name throws
	 * NullPointerException.
	 */
	public void setItem(String ItemName, int i, String ItemValue)
	{
		if (ItemName.equals("transDate"))
		{
			this.transDate[i] = ItemValue;
		}
		else if (ItemName.equals("digest"))
		{
			this.digest[i] = ItemValue;
		}
		else if (ItemName.equals("withdraw"))
		{
			this.withdraw[i] = ItemValue;
		}
		else if (ItemName.equals("deposit"))
		{
			this.deposit[i] = ItemValue;
		}
		else if (ItemName.equals("balance1"))
		{
			this.balance1[i] = ItemValue;
		}
		else if (ItemName.equals("rcvBankId"))
		{
			this.rcvBankId[i] = ItemValue;
		}
		else if (ItemName.equals("rcvBankName"))
		{
			this.rcvBankName[i] = ItemValue;
		}
		else if (ItemName.equals("checkNumber"))
		{
			this.checkNumber[i] = ItemValue;
		}
		else if (ItemName.equals("remarks"))
		{
			this.remarks[i] = ItemValue;
		}
	}
}
