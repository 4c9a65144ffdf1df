/*
 * Holds the query and reply for a paged list of account transactions. get reads the query fields
 * and set writes back the paging and sort values. Each transaction row is spread across parallel
 * string arrays indexed by row number. Callers size the arrays with init before filling them
 * through setItem, so row i is transDate[i], digest[i], balance[i] and so on. getTelegramID
 * returns the fixed identifier this object reports through IData.
 */
package com.drateto.android.bk.object;

public class F2100201 extends Data implements IData {

	public String custId;
	public String acctNo;
	public String acctType;
	public String currCode;
	public String startDate;
	public String endDate;

	public String[] transDate;
	public String[] digest;
	public String[] withdraw;
	public String[] deposit;
	public String[] balance;
	public String[] rcvBankId;
	public String[] rcvBankName;
	public String[] currency;
	public String[] currName;
	public String[] remarks;
	public String totalRowCount;
	public String pageSize;
	public String pageNumber;
	public String sortColName;
	public String sortDirection;
	public String saveBookBal;
	public String freezeBal;
	public String distrainBal;
	public String usefulBal;
	public String realBal;
	/**
	 * Row count from the last init call and the length of every detail array, so valid setItem
	 * indices run from 0 to detailCount - 1.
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
		}
		else if (key.equals("acctNo")) {
			return acctNo;
		}
		else if (key.equals("acctType")) {
			return acctType;
		}
		else if (key.equals("currCode")) {
			return currCode;
		}
		else if (key.equals("startDate")) {
			return startDate;
		}			
		else if (key.equals("endDate")) {
			return endDate;
		}			
		else {
			return null;
		}
	}
	
	@Override
	public void set(String key, String value) {
		if (key.equals("totalRowCount")) {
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
		}
	}
	
	@Override
	public String getTelegramID() {
		return "f2100201";
	}
	
	/**
	 * Replaces all ten detail arrays with fresh ones of length size and drops earlier rows; for
	 * example, init(3) allows indices 0, 1 and 2.
	 */
	public void init(int size) {

		detailCount = size;
		
		transDate  = new String[detailCount];
		digest     = new String[detailCount];		
		withdraw   = new String[detailCount];
		deposit    = new String[detailCount];
		balance    = new String[detailCount];
		rcvBankId  = new String[detailCount];
		rcvBankName= new String[detailCount];
		currency   = new String[detailCount];
		currName   = new String[detailCount];
		remarks    = new String[detailCount];
	}
	
	/**
	 * Stores one cell of a row in the array named by key. init must run first, or the array is
	 * null, and an index of detailCount or more throws ArrayIndexOutOfBoundsException. Unknown
	 * keys are dropped.
	 */
	public void setItem(String key, int index, String value) {
		
		if (key.equals("transDate")) {
			transDate[index] = value;
		}
		else if (key.equals("digest")) {
			digest[index] = value;
		}
		else if (key.equals("withdraw")) {
			withdraw[index] = value;
		}
		else if (key.equals("deposit")) {
			deposit[index] = value;
		}
		else if (key.equals("balance")) {
			balance[index] = value;
		}
		else if (key.equals("rcvBankId")) {
			rcvBankId[index] = value;
		}
		else if (key.equals("rcvBankName")) {
			rcvBankName[index] = value;
		}		
		else if (key.equals("currency")) {
			currency[index] = value;
		}		
		else if (key.equals("currName")) {
			currName[index] = value;
		}
		else if (key.equals("remarks")) {
			remarks[index] = value;
		}
	}

	private String getSaveBookBal() {
		return saveBookBal;
	}

	private void setSaveBookBal(String saveBookBal) {
		this.saveBookBal = saveBookBal;
	}

	private String getFreezeBal() {
		return freezeBal;
	}

	private void setFreezeBal(String freezeBal) {
		this.freezeBal = freezeBal;
	}

	private String getDistrainBal() {
		return distrainBal;
	}

	private void setDistrainBal(String distrainBal) {
		this.distrainBal = distrainBal;
	}

	private String getUsefulBal() {
		return usefulBal;
	}

	private void setUsefulBal(String usefulBal) {
		this.usefulBal = usefulBal;
	}


	private String getRealBal() {
		return realBal;
	}

	private void setRealBal(String realBal) {
		this.realBal = realBal;
	}
	
}
