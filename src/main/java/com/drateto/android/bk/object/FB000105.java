/*
 * Keeps the "fb000105" reply rows in three parallel arrays (currency, currName, rate) sized by
 * init, plus txDate. init must precede setItem, and get and set are no-ops.
 */
package com.drateto.android.bk.object;

public class FB000105 extends Data implements IData{
	public int detailCount;
	//查詢日期	
	public String txDate;
	
	//外幣現金兌換匯率
	public String[] currency;
	public String[] currName;
	public String[] rate;
	
	@Override
	public String get(String key) {
		
		return null;
	}

	@Override
	public void set(String key, String value) {
	
		
	}

	@Override
	public String getTelegramID() {
		
		return "fb000105";
	}
	
	public void init(int iDetailCount){
		detailCount = iDetailCount;
		currency = new String[iDetailCount];
		currName = new String[iDetailCount];
		rate = new String[iDetailCount];
	}
	
	/**
	 * pos must be below the count given to init. Any key other than the three array names throws
	 * NullPointerException.
	 */
	public void setItem(String key,int pos,String value){
		if(key.equals("currency")){
			currency[pos] = value;
		}
		else if(key.equals("currName")){
			currName[pos] = value;
		}
		else if(key.equals("rate")){
			rate[pos] = value;
		}
		else{
			throw new NullPointerException();
		}
	}
	
	public void setTxDate(String txDate){
		this.txDate = txDate;
	}
	
	public String getTxDate(){
		return txDate;
	}
}
