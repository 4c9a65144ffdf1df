/*
 * Holds the "fb000201" reply in two parts: three header strings reached by name through get and
 * set, and five parallel per-row arrays that init sizes and setItem fills. The two paths are
 * separate, so get and set never touch the arrays.
 */
package com.drateto.android.bk.object;

public class FB000201 extends Data implements IData{
	public int detailCount;
	
	//查詢日期	
	public String cardDate;
	//查詢時間
	public String cardTime;
	public String cardTimes;
	
	//牌價表
	public String[] currency;
	public String[] currencyName;
	public String[] type;
	public String[] promptEx;
	public String[] cashEx;
	
	/**
	 * Starts from "" but returns whatever the matched field holds. A recognised key that was never
	 * set yields null, while an unknown key yields "".
	 */
	@Override
	public String get(String key) {
		String result = "";
		if(key.equals("cardDate")){
			result = cardDate;
		}
		else if(key.equals("cardTime")){
			result = cardTime;
		}
		else if(key.equals("cardTimes")){
			result = cardTimes;
		}
		
		return result;
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("cardDate")){
			cardDate = value;
		}
		else if(key.equals("cardTime")){
			cardTime = value;
		}
		else if(key.equals("cardTimes")){
			cardTimes = value;
		}
	}

	@Override
	public String getTelegramID() {
		
		return "fb000201";
	}
	
	public void init(int iDetailCount){
		detailCount = iDetailCount;
		currency = new String[iDetailCount];
		currencyName = new String[iDetailCount];
		type = new String[iDetailCount];
		promptEx = new String[iDetailCount];
		cashEx = new String[iDetailCount];
	}
	
	/**
	 * Unknown keys are ignored. pos must be below detailCount, and init must have run first.
	 */
	public void setItem(String key,int pos,String value){
		if(key.equals("currency")){
			currency[pos] = value;
		}
		else if(key.equals("currencyName")){
			currencyName[pos] = value;
		}
		else if(key.equals("type")){
			type[pos] = value;
		}
		else if(key.equals("promptEx")){
			promptEx[pos] = value;
		}
		else if(key.equals("cashEx")){
			cashEx[pos] = value;
		}
	}
	
}
