/*
 * Holds the query and paging fields of the f8000101 telegram along with per-card detail columns.
 * Scalar strings go through get and set by name, while the five detail arrays are parallel columns
 * where index i of each array describes the same card. The arrays exist only after init sizes
 * them, after which setItem fills one cell at a time.
 */
package com.drateto.android.bk.object;

public class F8000101 extends Data implements IData {
	
	public String totalRowCount;
	
	public String pageSize;
	
	public String pageNumber;
	
	public String sortColName;
	
	public String sortDirection;
	
	public int detailCount; //信用卡明細資料個數

	public String[] creditCardNo; //信用卡卡號

	public String[] payableAmt; //應繳總金額

	public String[] lowestPayableAmt; //最低應繳總金額

	public String[] usableAmt; //可用額度

	public String[] cardType; //卡別
	
	public String custId; //客戶統一編號

	@Override
	public String getTelegramID() {
		return "f8000101";
	}
	
	@Override
	public String get(String field) {
		// Covers only the scalar strings; detailCount and the arrays are not reachable by name,
		// and an unknown name returns null.
		if (field.equals("custId"))
			return custId;
		else if (field.equals("totalRowCount"))
			return totalRowCount;
		else if (field.equals("pageSize"))
			return pageSize;
		else if (field.equals("pageNumber"))
			return pageNumber;
		else if (field.equals("sortColName"))
			return sortColName;
		else if (field.equals("sortDirection"))
			return sortDirection;
		else
			return null;
	}
	
	/**
	 * Allocates all five columns with count slots each, e.g. init(3) allows indices 0 to 2;
	 * calling it again replaces the arrays and drops earlier values, and a negative count throws
	 * NegativeArraySizeException.
	 */
	public void init(int count) {
		detailCount = count;
		creditCardNo = new String[count];
		payableAmt = new String[count];
		lowestPayableAmt = new String[count];
		usableAmt = new String[count];
		cardType = new String[count];
	}

	@Override
	public void set(String field, String value) {
		if (field.equals("custId"))
			custId = value;
		else if (field.equals("totalRowCount"))
			totalRowCount = value;
		else if (field.equals("pageSize"))
			pageSize = value;
		else if (field.equals("pageNumber"))
			pageNumber = value;
		else if (field.equals("sortColName"))
			sortColName = value;
		else if (field.equals("sortDirection"))
			sortDirection = value;
	}
	
	/**
	 * Writes one cell of the named column; before init the arrays are null and this throws
	 * NullPointerException, an index outside 0 to count-1 throws ArrayIndexOutOfBoundsException,
	 * and an unknown column name is ignored.
	 */
	public void setItem(String field, int index, String value) {
		if (field.equals("creditCardNo"))
			creditCardNo[index] = value;
		else if (field.equals("payableAmt"))
			payableAmt[index] = value;
		else if (field.equals("lowestPayableAmt"))
			lowestPayableAmt[index] = value;
		else if (field.equals("usableAmt"))
			usableAmt[index] = value;
		else if (field.equals("cardType"))
			cardType[index] = value;
	}
}
