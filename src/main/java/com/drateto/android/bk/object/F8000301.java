/*
 * Holds the f8000301 telegram as a two-level table, with an outer index per card and an inner
 * index per transaction of that card. Only custId is reachable through get and set. init sizes the
 * per-card arrays, init2 then allocates each card's transaction rows, and the two setItem
 * overloads fill per-card values or per-transaction cells.
 */
package com.drateto.android.bk.object;

public class F8000301 extends Data implements IData {

	public String custId; //客戶統一編號
	
	public String[] creditCardNo; //信用卡號
	
	public String[] twdTotalAmt; //總金額
	
	public int detailCount; 

	
	public String[][] expendDate; //消費日
	
	public String[][] cardApplyType; //卡別
	
	public String[][] cardApplyTypeName; //卡別中文
	
	public String[][] frgnValueDate; //外幣入帳日
	
	public String[][] frgnAmt; //外幣金額
	
	public String[][] twdAmt; //台幣金額
	
	public String[][] expendDesc; //消費摘要

	public int eachDetailCount; //每个账户信息个数
	
	@Override
	public String getTelegramID() {
		return "f8000301";
	}
	
	/**
	 * Every name other than custId returns null.
	 */
	@Override
	public String get(String field) {
		if (field.equals("custId"))
			return custId;
		else
			return null;
	}
	
	/**
	 * Creates the per-card arrays with count slots, but each inner transaction row stays null
	 * until init2 is called for that card index.
	 */
	public void init(int count) {
		detailCount = count;
		creditCardNo = new String[count];
		expendDate = new String[count][];
		cardApplyType = new String[count][];
		cardApplyTypeName = new String[count][];
		frgnValueDate = new String[count][];
		frgnAmt = new String[count][];
		twdAmt = new String[count][];
		expendDesc = new String[count][];
		twdTotalAmt = new String[count];
	}
	
	/**
	 * Allocates the seven transaction columns of one card, e.g. after init(2), init2(1, 5) allows
	 * indices [1][0] to [1][4]; an index at or beyond the init count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void init2(int index, int count) {
		expendDate[index] = new String[count];
		cardApplyType[index] = new String[count];
		cardApplyTypeName[index] = new String[count];
		frgnValueDate[index] = new String[count];
		frgnAmt[index] = new String[count];
		twdAmt[index] = new String[count];
		expendDesc[index] = new String[count];
	}

	
	@Override
	public void set(String field, String value) {
		if (field.equals("custId"))
			custId = value;
	}
	
	/**
	 * Writes one transaction cell; it throws NullPointerException if init or, for that card, init2
	 * has not run, and unknown column names are ignored.
	 */
	public void setItem(String field, int indexX, int indexY, String value) {
		if (field.equals("expendDate"))
			expendDate[indexX][indexY] = value;
		else if (field.equals("cardApplyType"))
			cardApplyType[indexX][indexY] = value;
		else if (field.equals("cardApplyTypeName"))
			cardApplyTypeName[indexX][indexY] = value;
		else if (field.equals("frgnValueDate"))
			frgnValueDate[indexX][indexY] = value;
		else if (field.equals("frgnAmt"))
			frgnAmt[indexX][indexY] = value;
		else if (field.equals("twdAmt"))
			twdAmt[indexX][indexY] = value;
		else if (field.equals("expendDesc"))
			expendDesc[indexX][indexY] = value;
	}
	
	/**
	 * The overload is chosen by the number of indices, and this one covers only the per-card
	 * columns creditCardNo and twdTotalAmt; any other name is ignored.
	 */
	public void setItem(String field, int index, String value) {
		if (field.equals("creditCardNo"))
			creditCardNo[index] = value;
		else if (field.equals("twdTotalAmt"))
			twdTotalAmt[index] = value;
		
	}
	
}
