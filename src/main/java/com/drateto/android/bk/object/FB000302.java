/*
 * Holds the "fb000302" reply as two parallel arrays, countycode and county, where the same index
 * pairs a code with its name. init sizes both arrays and must precede setItem.
 */
package com.drateto.android.bk.object;

public class FB000302 extends Data implements IData{
	public int detailCount;
	//縣市代碼
	public String[] countycode;
	//縣市中文
	public String[] county;
	
	@Override
	public String get(String key) {
		
		return null;
	}

	@Override
	public void set(String key, String value) {
	
		
	}

	@Override
	public String getTelegramID() {
		
		return "fb000302";
	}
	
	public void init(int iDetailCount){
		detailCount = iDetailCount;
		countycode = new String[iDetailCount];
		county = new String[iDetailCount];
	}
	
	/**
	 * Unknown keys are ignored, and pos must be below detailCount.
	 */
	public void setItem(String key,int pos,String value){
		if(key.equals("countycode")){
			countycode[pos] = value;
		}
		else if(key.equals("county")){
			county[pos] = value;
		}
	}
}
