/*
 * Holds the "fb000107" reply as two parallel arrays, duration and rpRate, plus txDate. init sizes
 * the arrays and has to be called before setItem fills them.
 */
package com.drateto.android.bk.object;

public class FB000107 extends Data implements IData{
	public int detailCount;
	//查詢日期
	public String txDate;
	
	//央行基準利率
	public String[] duration;
	public String[] rpRate;
	
	@Override
	public String get(String key) {
		
		return null;
	}

	@Override
	public void set(String key, String value) {
		
		
	}

	@Override
	public String getTelegramID() {
		
		return "fb000107";
	}
	
	public void init(int iDetailCount){
		detailCount = iDetailCount;
		duration = new String[iDetailCount];
		rpRate = new String[iDetailCount];
	}
	
	/**
	 * Unknown keys are ignored. pos must be within the size passed to init.
	 */
	public void setItem(String key,int pos,String value){
		if(key.equals("duration")){
			duration[pos] = value;
		}
		else if(key.equals("rpRate")){
			rpRate[pos] = value;
		}
	}
	
	public void setTxDate(String txDate){
		this.txDate = txDate;
	}
	
	public String getTxDate(){
		return txDate;
	}
}
