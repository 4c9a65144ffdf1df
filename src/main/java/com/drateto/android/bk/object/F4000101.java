/*
 * Collects the account lists for a transfer in three separately sized groups: outgoing accounts,
 * incoming accounts with their banks, and a common-account list. Each group has its own init
 * method, which records the count and allocates that group's parallel arrays. A matching set
 * method writes one cell by key and row index. Only custId passes through the generic get and set,
 * and the other single-value fields use ordinary getters and setters.
 */
package com.drateto.android.bk.object;

import java.util.ArrayList;

public class F4000101 extends Data implements IData {
	
	public String custId;
	public String businessType;
	public String trnsToken;
	public String nextBusinessDate;
	public String[] trnsOutAcct;
	public String[] bankId;
	public String[] bankName;	
	public String[] trnsInAcct;
	public String NonAgreeAcctListFlag;
	public String allowNonAgreeAcctFlag;
	/**
	 * Row counts of the outgoing and incoming groups; each stays 0 until initOut or initTo runs.
	 */
	public int fromDetailCount = 0;
	public int toDetailCount = 0;
	
	public String[] trnsInAcctName = null;		// 約定約轉欄位
	public String[] trnsInSetType = null;		// 約定約轉欄位
	public String[] trnsAcctNickName = null;	// 約定約轉欄位
	public String[] commonInSetType = null;		// 常用帳號設定
	public String[] commonAcctNickName = null;	// 常用帳號暱稱
	
	public String[] commonbankId;
	public String[] commonbankName;	
	public String[] commonacctNo;
	public String[] commonacctName;
	public String[] commonisAAcct;
	/**
	 * Row count of the common-account group, set by initCommonInAcct.
	 */
	public int commonDetailCount=0;
	
	private static ArrayList commonTrnsInAcct = new ArrayList();
	
	@Override
	public String get(String key) {
		if (key.equals("custId")) {
			return custId;
		}		
		else {
			return null;
		}
	}
	
	@Override
	public void set(String key, String value) {
		if (key.equals("custId")) {
			custId = value;
		}		
	}
	
	@Override
	public String getTelegramID() {
		return "f4000101";
	}
	
	public void init(boolean isFrom, int size) {
	}	
	
	public void initOut(int size) {
		fromDetailCount = size;
		trnsOutAcct = new String[fromDetailCount];
	}	
	
	/**
	 * Allocates the six incoming-side arrays at length size, so setToItem rows are indexed 0 to
	 * size - 1 and earlier rows are discarded.
	 */
	public void initTo(int size) {
		toDetailCount = size;
		bankId = new String[toDetailCount];
		bankName = new String[toDetailCount];			
		trnsInAcct = new String[toDetailCount];	
		
		trnsInAcctName = new String[toDetailCount];		// 約定約轉欄位
		trnsInSetType = new String[toDetailCount];		// 約定約轉欄位
		trnsAcctNickName = new String[toDetailCount];	// 約定約轉欄位
	}
	
	/**
	 * Allocates the seven common-account arrays together, so every key that setCommonItem accepts
	 * has a slot for each index below size.
	 */
	public void initCommonInAcct(int size){
		
		commonDetailCount = size;
		commonbankId = new String[commonDetailCount];
		commonbankName = new String[commonDetailCount];			
		commonacctNo = new String[commonDetailCount];	
		commonacctName = new String[commonDetailCount];
		commonisAAcct = new String[commonDetailCount];
		commonInSetType = new String[commonDetailCount];	// 常用帳號設定
		commonAcctNickName = new String[commonDetailCount];	// 常用帳號暱稱
	}
	
	/**
	 * The outgoing group has one column: only key acctNo is stored, into trnsOutAcct, and initOut
	 * must have run first.
	 */
	public void setOutItem(String key, int index, String value) {
		if (key.equals("acctNo")) {
			trnsOutAcct[index] = value;
		}
	}	
	
	/**
	 * Maps incoming keys to fields with different names: for example, acctNo goes to trnsInAcct
	 * and acctName goes to trnsInAcctName. All six arrays come from initTo, so calling this before
	 * it throws NullPointerException.
	 */
	public void setToItem(String key, int index, String value) {
		if (key.equals("bankId")) {
			bankId[index] = value;
		}
		else if (key.equals("bankName")) {
			bankName[index] = value;
		}		
		else if (key.equals("acctNo")) {
			trnsInAcct[index] = value;
		}		
		else if (key.equals("acctName")) {
			trnsInAcctName[index] = value;
		}
		else if (key.equals("trnsInSetType")) {
			trnsInSetType[index] = value;
		}
		else if (key.equals("acctNickName")){
			trnsAcctNickName[index] = value;
		}
	}
	
	/**
	 * bankId, bankName, acctNo and acctName are the same keys setToItem takes, but here they land
	 * in the common arrays, so the caller picks the group by which method it calls.
	 */
	public void setCommonItem(String key, int index, String value) {
		if (key.equals("bankId")) {
			commonbankId[index] = value;
		}
		else if (key.equals("bankName")) {
			commonbankName[index] = value;
		}		
		else if (key.equals("acctNo")) {
			commonacctNo[index] = value;
		}	
		else if (key.equals("acctName")) {
			commonacctName[index] = value;
		}
		else if (key.equals("isAAcct")) {
			commonisAAcct[index] = value;
		}
		else if (key.equals("commonInSetType")) {		// 常用帳號設定
			commonInSetType[index] = value;
		}
		else if (key.equals("commonAcctNickName")) {	// 常用帳號暱稱
			commonAcctNickName[index] = value;
		}	
	}

	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getTrnsToken() {
		return trnsToken;
	}

	public void setTrnsToken(String trnsToken) {
		this.trnsToken = trnsToken;
	}

	public String getNextBusinessDate() {
		return nextBusinessDate;
	}

	public void setNextBusinessDate(String nextBusinessDate) {
		this.nextBusinessDate = nextBusinessDate;
	}

	public String getNonAgreeAcctListFlag() {
		return NonAgreeAcctListFlag;
	}

	public void setNonAgreeAcctListFlag(String nonAgreeAcctListFlag) {
		NonAgreeAcctListFlag = nonAgreeAcctListFlag;
	}

	public String getAllowNonAgreeAcctFlag() {
		return allowNonAgreeAcctFlag;
	}

	public void setAllowNonAgreeAcctFlag(String allowNonAgreeAcctFlag) {
		this.allowNonAgreeAcctFlag = allowNonAgreeAcctFlag;
	}	
}
