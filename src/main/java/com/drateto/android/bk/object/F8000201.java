/*
 * Holds the query, paging and summary fields of the f8000201 telegram plus seven parallel detail
 * columns, one slot per transaction. Scalar strings such as custId, creditCardNo, stage and
 * twdTotalAmt are read and written by name through get and set. The columns must first be sized by
 * init, after which setItem fills them cell by cell, with index i of every array describing the
 * same transaction.
 */
package com.drateto.android.bk.object;

public class F8000201 extends Data implements IData {
	
	public String totalRowCount;
	
	public String pageSize;
	
	public String pageNumber;
	
	public String sortColName;
	
	public String sortDirection;
	
	public String stage;//期別
	
	public String twdTotalAmt;//台幣總金額
	
	public int detailCount; //明細個數

	public String[] expendDate; //消費日

	public String[] cardApplyType; //卡別

	public String[] cardApplyTypeName; //卡別中文名稱

	public String[] frgnValueDate; //外幣入帳日

	public String[] frgnAmt; //外幣金額

	public String[] twdAmt; //台幣金額
	
	public String[] expendDesc; //消費摘要
	
	public String custId; //客戶統一編號
	
	public String creditCardNo; //信用卡卡號

	@Override
	public String getTelegramID() {
		return "f8000201";
	}
	
	/**
	 * Here creditCardNo is a single string, unlike the array of the same name in F8000101; an
	 * unknown name returns null.
	 */
	@Override
	public String get(String field) {
		if (field.equals("custId"))
			return custId;
		else if (field.equals("creditCardNo"))
			return creditCardNo;
		else if (field.equals("stage"))
			return stage;
		else if (field.equals("twdTotalAmt"))
			return twdTotalAmt;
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
	 * Allocates all seven columns with count slots, e.g. init(4) allows indices 0 to 3; a repeat
	 * call discards earlier rows, and a negative count throws NegativeArraySizeException.
	 */
	public void init(int count) {
		detailCount = count;
		expendDate = new String[count];
		cardApplyType = new String[count];
		cardApplyTypeName = new String[count];
		frgnValueDate = new String[count];
		frgnAmt = new String[count];
		twdAmt = new String[count];
		expendDesc = new String[count];
	}
	
	@Override
	public void set(String field, String value) {
		// Unknown names are ignored; a null name throws NullPointerException.
		if (field.equals("custId"))
			custId = value;
		else if (field.equals("creditCardNo"))
			creditCardNo = value;
		else if (field.equals("stage"))
			stage = value;
		else if (field.equals("twdTotalAmt"))
			twdTotalAmt = value;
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
	 * Fills one cell of the named column; calling it before init throws NullPointerException, an
	 * index outside 0 to count-1 throws ArrayIndexOutOfBoundsException, and an unknown column name
	 * is ignored.
	 */
	public void setItem(String field, int index, String value) {
		if (field.equals("expendDate"))
			expendDate[index] = value;
		else if (field.equals("cardApplyType"))
			cardApplyType[index] = value;
		else if (field.equals("cardApplyTypeName"))
			cardApplyTypeName[index] = value;
		else if (field.equals("frgnValueDate"))
			frgnValueDate[index] = value;
		else if (field.equals("frgnAmt"))
			frgnAmt[index] = value;
		else if (field.equals("twdAmt"))
			twdAmt[index] = value;
		else if (field.equals("expendDesc"))
			expendDesc[index] = value;
	}
	
	
	
}
