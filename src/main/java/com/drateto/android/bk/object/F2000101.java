/*
 * Holds the paging, sorting and totals fields of the "f2000101" telegram, plus eight parallel row
 * arrays. init must run before setItem, because it sizes every array to one length and records
 * that length in detailCount. Rows are filled by tag and index and read straight from the public
 * arrays, since no indexed getter exists.
 */
package com.drateto.android.bk.object;

public class F2000101 extends Data implements IData
{
	public String custId;
	public String totlTimeDepositeAmt;
	public String totlSaveAcctAmt;
	public String totalAcctAmt;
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
	public String[] balance;
	public String[] lastTrnsDate;
	public String[] checkNumber;

	public F2000101()
	{
	}

	/**
	 * Only custId and the four paging and sorting fields can be read here; the three totals and
	 * totalRowCount must be read from their public fields.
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
		return "f2000101";
	}

	/**
	 * Calling it again replaces all eight arrays with null-filled ones; init(2), for example,
	 * leaves only indexes 0 and 1 valid.
	 */
	public void init(int arraySize)
	{
		detailCount = arraySize;
		acctNo = new String[arraySize];
		openBranchId = new String[arraySize];
		openBranchName = new String[arraySize];
		acctType = new String[arraySize];
		acctTypeName = new String[arraySize];
		balance = new String[arraySize];
		lastTrnsDate = new String[arraySize];
		checkNumber = new String[arraySize];
	}

	/**
	 * Accepts the totals, totalRowCount and the paging and sorting fields but not custId, so
	 * custId can only be assigned through its public field.
	 */
	@Override
	public void set(String tag, String value)
	{
		if (tag.equals("totlTimeDepositeAmt"))
			totlTimeDepositeAmt = value;
		else if (tag.equals("totlSaveAcctAmt"))
			totlSaveAcctAmt = value;
		else if (tag.equals("totalAcctAmt"))
			totalAcctAmt = value;
		else if (tag.equals("totalRowCount"))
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
	 * Stores null or "null" as given. Before init it throws NullPointerException, and an index at
	 * or beyond detailCount throws ArrayIndexOutOfBoundsException.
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
		else if (tag.equals("balance"))
			balance[index] = value;
		else if (tag.equals("lastTrnsDate"))
			lastTrnsDate[index] = value;
		else if (tag.equals("checkNumber"))
			checkNumber[index] = value;
	}

}
