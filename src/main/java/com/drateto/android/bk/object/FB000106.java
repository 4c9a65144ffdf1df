/*
 * Stores the "fb000106" reply as five parallel arrays indexed by row, plus txDate. init creates
 * the arrays and setItem fills them cell by cell. The IData get and set do nothing.
 */
package com.drateto.android.bk.object;

public class FB000106 extends Data implements IData{
	public int detailCount;
	//查詢日期
	public String txDate;
	
	//外幣定存利率
	public String[] duration;
	public String[] buyRate;
	public String[] sellRate;
	public String[] cp2Rate;
	public String[] baRate;
	
	@Override
	public String get(String key) {
		
		return null;
	}

	@Override
	public void set(String key, String value) {
		
		
	}

	@Override
	public String getTelegramID() {
	
		return "fb000106";
	}
	
	/**
	 * Must run before setItem, since the arrays start null. Running it again discards rows already
	 * filled.
	 */
	public void init(int iDetailCount){
		detailCount = iDetailCount;
		duration = new String[iDetailCount];
		buyRate = new String[iDetailCount];
		sellRate = new String[iDetailCount];
		cp2Rate = new String[iDetailCount];
		baRate = new String[iDetailCount];
	}
	
	/**
	 * An unknown key is ignored here instead of throwing. An index at or past detailCount throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setItem(String key, int pos, String value){
		if(key.equals("duration")){
			duration[pos] = value;
		}
		else if(key.equals("buyRate")){
			buyRate[pos] = value;
		}
		else if(key.equals("sellRate")){
			sellRate[pos] = value;
		}
		else if(key.equals("cp2Rate")){
			cp2Rate[pos] = value;
		}
		else if(key.equals("baRate")){
			baRate[pos] = value;
		}
	}
	
	public void setTxDate(String txDate){
		this.txDate = txDate;
	}
	
	public String getTxDate(){
		return txDate;
	}
}
