/*
 * Carries the query and result of a dated balance and interest listing for one account. get
 * exposes the account, the date range and the paging keys, and set takes the date range back along
 * with the paging and sort values. Per-row results sit in parallel arrays that init sizes and
 * setItem then fills. Single-value results such as rate, depositDay and distrainBal have ordinary
 * public accessors, and getTelegramID returns the fixed identifier.
 */
package com.drateto.android.bk.object;

public class F2100202 extends Data implements IData {

	public String custId;
	public String acctNo;
	public String acctType;
	public String currCode;
	public String startDate;
	public String endDate;
	
	public String[] transDate;
	public String[] balance1;
	public String[] grossInterest;
	public String[] tax;
	public String[] interest;
	public String[] balance2;
	public String[] openBranchId;
	public String depositDay;
	public String startInterestDay;
	public String endAccountDay;
	public String saveListNo;
	public String saveListBal;
	public String rate;
	public String rateType;
	public String distrainBal;
	public String totalRowCount;
	public String pageSize;
	public String pageNumber;
	public String sortColName;
	public String sortDirection;

	/**
	 * Length of the arrays created by init; row i spans transDate[i], balance1[i],
	 * grossInterest[i], tax[i], interest[i] and balance2[i].
	 */
	public int detailCount;

	public String getDepositDay() {
		return depositDay;
	}

	public void setDepositDay(String depositDay) {
		this.depositDay = depositDay;
	}

	public String getStartInterestDay() {
		return startInterestDay;
	}

	public void setStartInterestDay(String startInterestDay) {
		this.startInterestDay = startInterestDay;
	}

	public String getEndAccountDay() {
		return endAccountDay;
	}

	public void setEndAccountDay(String endAccountDay) {
		this.endAccountDay = endAccountDay;
	}

	public String getSaveListNo() {
		return saveListNo;
	}

	public void setSaveListNo(String saveListNo) {
		this.saveListNo = saveListNo;
	}

	public String getSaveListBal() {
		return saveListBal;
	}

	public void setSaveListBal(String saveListBal) {
		this.saveListBal = saveListBal;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public String getDistrainBal() {
		return distrainBal;
	}

	public void setDistrainBal(String distrainBal) {
		this.distrainBal = distrainBal;
	}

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
		else if (key.equals("currCode")) {
			return currCode;
		}
		else if (key.equals("acctType")) {
			return acctType;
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
		if (key.equals("startDate")) {
			startDate = value;
		}
		else if (key.equals("endDate")) {
			endDate = value;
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
		}
	}
	
	@Override
	public String getTelegramID() {
		return "f2100202";
	}
	
	/**
	 * Allocates the six arrays that setItem writes, each of length size, and replaces any rows
	 * stored earlier.
	 */
	public void init(int size) {

		detailCount = size;
		
		transDate  = new String[detailCount];
		balance1   = new String[detailCount];		
		grossInterest = new String[detailCount];
		tax    = new String[detailCount];
		interest    = new String[detailCount];
		balance2    = new String[detailCount];		
	}
	
	/**
	 * Writes value at index in the array named by key. Call init first, since unallocated arrays
	 * are null and an index outside 0 to detailCount - 1 throws ArrayIndexOutOfBoundsException.
	 * Keys other than the six row columns are ignored.
	 */
	public void setItem(String key, int index, String value) {
		
		if (key.equals("transDate")) {
			transDate[index] = value;
		}
		else if (key.equals("balance1")) {
			balance1[index] = value;
		}
		else if (key.equals("grossInterest")) {
			grossInterest[index] = value;
		}
		else if (key.equals("tax")) {
			tax[index] = value;
		}
		else if (key.equals("interest")) {
			interest[index] = value;
		}
		else if (key.equals("balance2")) {
			balance2[index] = value;
		}		
	}

}
