/*
 * Holds the paging and sorting fields of the "f2000201" telegram plus ten parallel row arrays,
 * including currency code, currency and currency name. init must run before setItem, because it
 * gives every array the same length and records that length in detailCount. Rows are read straight
 * from the public arrays.
 */
package com.drateto.android.bk.object;

public class F2000201 extends Data implements IData
{
	public String custId;
	public String totalRowCount;
	public String pageSize;
	public String pageNumber;
	public String sortColName;
	public String sortDirection;
	public int detailCount;
	public String[] acctNo;
	public String[] openBranchId;
	public String[] openBranchName;
	public String[] acctType;
	public String[] acctTypeName;
	public String[] currCode;
	public String[] currency;
	public String[] currName;
	public String[] balance;
	public String[] lastTrnsDate;

	public F2000201()
	{
	}

	/**
	 * Readable tags are custId and the four paging and sorting fields; totalRowCount comes back
	 * null here even after set has stored it.
	 */
	@Override
	public String get(String tag)
	{
		String result = null;

		if (tag.equals("custId"))
			result = custId;
		else if (tag.equals("pageSize"))
			result = pageSize;
		else if (tag.equals("pageNumber"))
			result = pageNumber;
		else if (tag.equals("sortColName"))
			result = sortColName;
		else if (tag.equals("sortDirection"))
			result = sortDirection;

		return result;
	}

	@Override
	public String getTelegramID()
	{
		return "f2000201";
	}

	/**
	 * Each call discards earlier rows: init(4) makes ten null-filled arrays with valid indexes 0
	 * to 3.
	 */
	public void init(int arraySize)
	{
		detailCount = arraySize;
		acctNo = new String[arraySize];
		openBranchId = new String[arraySize];
		openBranchName = new String[arraySize];
		acctType = new String[arraySize];
		acctTypeName = new String[arraySize];
		currCode = new String[arraySize];
		currency = new String[arraySize];
		currName = new String[arraySize];
		balance = new String[arraySize];
		lastTrnsDate = new String[arraySize];
	}

	/**
	 * Accepts totalRowCount and the paging and sorting fields but not custId, which can only be
	 * assigned through its public field.
	 */
	@Override
	public void set(String tag, String value)
	{
		if (tag.equals("totalRowCount"))
			totalRowCount = value;
		else if (tag.equals("pageSize"))
			pageSize = value;
		else if (tag.equals("pageNumber"))
			pageNumber = value;
		else if (tag.equals("sortColName"))
			sortColName = value;
		else if (tag.equals("sortDirection"))
			sortDirection = value;
	}

	/**
	 * Stores the value unchanged, null included. Before init it throws NullPointerException, an
	 * index at or beyond detailCount throws ArrayIndexOutOfBoundsException, and an unknown tag
	 * writes nothing.
	 */
	public void setItem(String tag, int index, String value)
	{
		if (tag.equals("acctNo"))
			acctNo[index] = value;
		else if (tag.equals("openBranchId"))
			openBranchId[index] = value;
		else if (tag.equals("openBranchName"))
			openBranchName[index] = value;
		else if (tag.equals("acctType"))
			acctType[index] = value;
		else if (tag.equals("acctTypeName"))
			acctTypeName[index] = value;
		else if (tag.equals("currCode"))
			currCode[index] = value;
		else if (tag.equals("currency"))
			currency[index] = value;
		else if (tag.equals("currName"))
			currName[index] = value;
		else if (tag.equals("balance"))
			balance[index] = value;
		else if (tag.equals("lastTrnsDate"))
			lastTrnsDate[index] = value;
	}

}
