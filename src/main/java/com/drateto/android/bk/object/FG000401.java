package com.drateto.android.bk.object;

/**
 * Holds custId and detailCount rows for the fg000401 telegram as six parallel arrays indexed by
 * row; init must run before setItem, because it sizes every array.
 */
public class FG000401 extends Data implements IData {
	
	public String custId;
	
	public int detailCount;
	
	public String[] trnsInBank;
	public String[] trnsInAccnt;
	public String[] createDate;
	
	public String[] accntName;
	
	public String[] accntNickName = null;
	public String[] trnsInSetType = null;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		}
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000401";
	}

	/**
	 * Allocates fresh arrays of detailCount null slots, replacing earlier ones and their items; a
	 * negative count throws NegativeArraySizeException.
	 */
	public void init(int detailCount) {
		this.detailCount = detailCount;
		this.trnsInBank = new String[detailCount];
		this.trnsInAccnt = new String[detailCount];
		this.createDate = new String[detailCount];
		
		this.accntName = new String[detailCount];
		
		this.accntNickName = new String[detailCount];
		this.trnsInSetType = new String[detailCount];
	}
	
	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		}
	}
	
	/**
	 * Example: after init(3), setItem("trnsInBank", 2, v) fills the last row, while index 3 throws
	 * ArrayIndexOutOfBoundsException; before init the arrays are null and any matching key throws
	 * NullPointerException.
	 */
	public void setItem(String key, int index, String value) {
		if(key.equals("trnsInBank")) {
			trnsInBank[index] = value;
		} else if(key.equals("trnsInAccnt")) {
			trnsInAccnt[index] = value;
		} else if(key.equals("createDate")) {
			createDate[index] = value;
		} else if(key.equals("accntName")) {
			accntName[index] = value;
		} else if(key.equals("accntNickName")){
			accntNickName[index] = value;
		} else if(key.equals("trnsInSetType")){
			trnsInSetType[index] = value;
		}
	}
}
