/*
 * Holds the send and reply fields of the f8000401 telegram as public strings, read and written by
 * exact name through get and set. trnsToken can be reached both by name and through its own getter
 * and setter, which share the same field. Unknown names return null from get and are ignored by
 * set.
 */
package com.drateto.android.bk.object;

public class F8000401 extends Data implements IData {

	/** 交易發送電文 **/
	
	public String trnsfrOutAccnt; // 轉出帳號
	public String trnsfrAmount; // 轉帳金額
	public String businessType; // 交易類型代碼
	public String nonSetPswd; // 密碼設定識別
	
	/** 交易回覆電文 **/
	public String hostCode; // 通訊內容往返代碼
	public String trnsNo; // 交易編號
	public String trnsDateTime; // 交易時間
	public String recordDate; // 平台預約資料建置日期
	public String trnsfrOutAccntBal; // 存款利息餘額
	public String hostCodeMsg;
	public String trnsRsltCode;
	
	public String trnsToken;

	/**
	 * Returns the same field that get("trnsToken") returns.
	 */
	public String getTrnsToken() {
		return trnsToken;
	}

	public void setTrnsToken(String trnsToken) {
		this.trnsToken = trnsToken;
	}

	@Override
	public String getTelegramID() {
		return "f8000401";
	}
	
	@Override
	public String get(String field) {
		// Matching is case-sensitive; an unknown name returns null and a null name throws
		// NullPointerException.
		if (field.equals("trnsfrOutAccnt"))
			return trnsfrOutAccnt;
		else if (field.equals("trnsfrAmount"))
			return trnsfrAmount;
		else if (field.equals("businessType"))
			return businessType;
		else if (field.equals("nonSetPswd"))
			return nonSetPswd;

		else if (field.equals("hostCode"))
			return hostCode;
		else if (field.equals("trnsNo"))
			return trnsNo;
		else if (field.equals("trnsDateTime"))
			return trnsDateTime;
		else if (field.equals("recordDate"))
			return recordDate;
		else if (field.equals("trnsfrOutAccntBal"))
			return trnsfrOutAccntBal;
		else if (field.equals("hostCodeMsg"))
			return hostCodeMsg;
		else if (field.equals("trnsToken"))
			return trnsToken;
		else if (field.equals("trnsRsltCode"))
			return trnsRsltCode;
		else
			return null;
	}

	@Override
	public void set(String field, String value) {
		// Assigns by exact name; an unknown name changes nothing, and a null name throws
		// NullPointerException.
		if (field.equals("trnsfrOutAccnt"))
			this.trnsfrOutAccnt = value;
		else if (field.equals("trnsfrAmount"))
			this.trnsfrAmount = value;
		else if (field.equals("businessType"))
			this.businessType = value;
		else if (field.equals("nonSetPswd"))
			this.nonSetPswd = value;

		else if (field.equals("hostCode"))
			this.hostCode = value;
		else if (field.equals("trnsNo"))
			this.trnsNo = value;
		else if (field.equals("trnsDateTime"))
			this.trnsDateTime = value;
		else if (field.equals("recordDate"))
			this.recordDate = value;
		else if (field.equals("trnsfrOutAccntBal"))
			this.trnsfrOutAccntBal = value;
		else if (field.equals("hostCodeMsg"))
			this.hostCodeMsg = value;
		else if (field.equals("trnsToken"))
			this.trnsToken = value;
		else if (field.equals("trnsRsltCode"))
			this.trnsRsltCode = value;

	}
}
