package com.drateto.android.bk.object;

/**
 * Holds custId and detailCount rows for the fg000403 telegram in four parallel arrays indexed by
 * row; init sizes them and must precede setItem, while only custId is reached through get and set.
 */
public class FG000403 extends Data implements IData {
	public String custId;
	public int detailCount;
	
	public String[] trnsInBank;
	public String[] trnsInBankName;
	public String[] trnsInAccnt;
	public String[] accntName;
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		}
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000403";
	}

	/**
	 * Each call allocates new arrays of null slots, discarding rows stored before.
	 */
	public void init(int detailCount) {
		this.detailCount = detailCount;
		this.trnsInBank = new String[detailCount];
		this.trnsInBankName = new String[detailCount];
		this.trnsInAccnt = new String[detailCount];
		this.accntName = new String[detailCount];
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		}
	}

	/**
	 * Index must lie in 0 to detailCount - 1; for example, after init(2), index 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setItem(String key, int index, String value) {
		if(key.equals("trnsInBank")) {
			trnsInBank[index] = value;
		} else if(key.equals("trnsInBankName")) {
			trnsInBankName[index] = value;
		} else if(key.equals("trnsInAccnt")) {
			trnsInAccnt[index] = value;
		} else if(key.equals("accntName")) {
			accntName[index] = value;
		}
	}
}
