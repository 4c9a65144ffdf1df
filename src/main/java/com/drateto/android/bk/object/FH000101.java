package com.drateto.android.bk.object;

/**
 * Holds custId, trnsAcctNo and a detailCount-long acctNo array for the fh000101 telegram; init
 * sizes the array and must run before setItem.
 */
public class FH000101 extends Data implements IData {
	public String custId;
	public String trnsAcctNo;
	
	public int detailCount;

	public String[] acctNo;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		} else if(key.equals("trnsAcctNo")) {
			return trnsAcctNo;
		}
		// Unknown keys give an empty string, while an unset known field gives null.
		return "";
	}

	@Override
	public String getTelegramID() {
		return "fh000101";
	}

	public void init(int detailCount) {
		this.detailCount = detailCount;
		this.acctNo = new String[detailCount];
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		} else if(key.equals("trnsAcctNo")) {
			trnsAcctNo = value;
		}
	}

	/**
	 * Only the acctNo key is stored; index must be below detailCount.
	 */
	public void setItem(String key, int index, String value) {
		if(key.equals("acctNo")) {
			acctNo[index] = value;
		}
	}
}
