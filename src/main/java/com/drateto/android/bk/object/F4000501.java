/*
 * Holds a paged list of transfer records. get supplies custId, trnsToken and the paging and sort
 * keys, and set stores the returned total amount, row count and paging values. Each record's
 * columns go into parallel arrays that init sizes and setItem fills. Row i is read across
 * orderDate[i], orderNo[i], trnsfrAmount[i], status[i] and the other arrays. getTelegramID returns
 * the fixed identifier.
 */
package com.drateto.android.bk.object;

/**
 * 
 * 匯出匯款交易紀錄查詢
 *
 */

public class F4000501 extends Data implements IData {

	public String custId;
	public String totalAmount;
	public String[] orderDate;
	public String[] orderNo;
	public String[] trnsfrDate;
	public String[] trnsfrOutAccnt;
	public String[] trnsfrInBank;
	public String[] trnsfrInAccnt;
	public String[] trnsfrAmount;
	public String[] notePayer;
	public String[] notePayee;
	public String[] status;
	public String[] statusDesc;
	public String trnsToken;
	
	public String pageSize;
	public String pageNumber;
	public String totalRowCount;
	public String sortColName;
	public String sortDirection; 
	
	/**
	 * Length of every detail array after init; setItem indices must be below it.
	 */
	public int detailCount;
	
	@Override
	public String get(String key) {
		if (key.equals("custId")) {
			return custId;
		}
		else if (key.equals("pageSize")) {
			return pageSize;
		}
		else if (key.equals("pageNumber")) {
			return pageNumber;
		}
		else if (key.equals("sortColName")) {
			return sortColName;
		}
		else if (key.equals("sortDirection")) {
			return sortDirection;
		}else if (key.equals("trnsToken")) {
			return trnsToken;
		}
		else {
			return null;
		}
	}
	
	@Override
	public void set(String key, String value) {
		if (key.equals("totalAmount")) {
			totalAmount = value;
		}
		else if (key.equals("totalRowCount")) {
			totalRowCount = value;
		}
		else if (key.equals("pageSize")) {
			pageSize = value;
		}
		else if (key.equals("pageNumber")) {
			pageNumber = value;
		}
		else if (key.equals("sortColName")) {
			sortColName = value;
		}
		else if (key.equals("sortDirection")) {
			sortDirection = value;
		}else if (key.equals("trnsToken")) {
			trnsToken = value;
		}
	}
	
	@Override
	public String getTelegramID() {
		return "f4000501";
	}
	
	/**
	 * Allocates all eleven row arrays at length size and replaces any earlier rows; init(0) yields
	 * empty arrays, on which any setItem call throws ArrayIndexOutOfBoundsException.
	 */
	public void init(int size) {

		detailCount = size;
		
		orderDate   = new String[detailCount];
		orderNo     = new String[detailCount];		
		trnsfrDate  = new String[detailCount];
		trnsfrOutAccnt = new String[detailCount];
		trnsfrInBank    = new String[detailCount];
		trnsfrInAccnt   = new String[detailCount];
		trnsfrAmount = new String[detailCount];
		notePayee    = new String[detailCount];
		notePayer    = new String[detailCount];
		status    = new String[detailCount];
		statusDesc     = new String[detailCount];
	}
	
	/**
	 * Writes one cell by column key and row index; unmatched keys are dropped, and the arrays must
	 * come from init first.
	 */
	public void setItem(String key, int index, String value) {
		
		if (key.equals("orderDate")) {
			orderDate[index] = value;
		}
		else if (key.equals("orderNo")) {
			orderNo[index] = value;
		}
		else if (key.equals("trnsfrDate")) {
			trnsfrDate[index] = value;
		}
		else if (key.equals("trnsfrOutAccnt")) {
			trnsfrOutAccnt[index] = value;
		}
		else if (key.equals("trnsfrInBank")) {
			trnsfrInBank[index] = value;
		}
		else if (key.equals("trnsfrInAccnt")) {
			trnsfrInAccnt[index] = value;
		}
		else if (key.equals("trnsfrAmount")) {
			trnsfrAmount[index] = value;
		}		
		else if (key.equals("notePayee")) {
			notePayee[index] = value;
		}
		else if (key.equals("notePayer")) {
			notePayer[index] = value;
		}
		else if (key.equals("status")) {
			status[index] = value;
		}
		else if (key.equals("statusDesc")) {
			statusDesc[index] = value;
		}
	}
	
}
