package com.drateto.android.bk.object;

/**
 * Holds custId and detailCount accountNo and accountType pairs for the fg000405 telegram in two
 * parallel arrays; init sizes them.
 */
public class FG000405 extends Data implements IData {
	
	public String custId = "";//錢包識別碼
	
	public int detailCount = 0;
	
	public String[] accountNo = null;//已註冊之指定帳戶號碼
	public String[] accountType = null;//帳戶別
	
	@Override
	public String get(String key) {
		if(key.equals("custId")) {
			return custId;
		}
		return null;
	}

	@Override
	public String getTelegramID() {
		return "fg000405";
	}
	
	public void init(int detailCount) {
		this.detailCount = detailCount;
		this.accountNo = new String[detailCount];
		this.accountType = new String[detailCount];
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("custId")) {
			custId = value;
		}
	}
	
	/**
	 * The arrays stay null until init runs, so calling this first with a matching key throws
	 * NullPointerException; index must be below detailCount.
	 */
	public void setItem(String key, int index, String value) {
		if(key.equals("accountNo")) {
			accountNo[index] = value;
		} else if(key.equals("accountType")) {
			accountType[index] = value;
		}
	}
}
