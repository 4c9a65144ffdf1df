/*
 * Holds one "f2100105" telegram with the same fields as F2100101. These are account, date-range,
 * paging and sort scalar fields, plus a nine-column detail table kept as parallel arrays indexed
 * by row. init fixes the row count and must precede setItem. set and get reach scalar fields by
 * exact, case-sensitive name.
 */
package com.drateto.android.bk.object;

public class F2100105 extends Data implements IData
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
	 * Length init gives every detail array; valid row indexes run from 0 to detailCount-1.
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
		// Unmatched names give null rather than an empty string, so callers must check before use.
		return null;
	}

	public String getTelegramID()
	{
		// Fixed identifier, the class name in lower case.
		return "f2100105";
	}

	/**
	 * Reallocates all nine arrays, so a second call throws away earlier rows. A negative count
	 * throws NegativeArraySizeException.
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
	 * Unmatched names are ignored, and values are kept as strings without format checks.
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
	 * After init(2), setItem("remarks", 1, v) writes the second row, and index 2 throws
	 * ArrayIndexOutOfBoundsException. Any listed name used before init throws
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
