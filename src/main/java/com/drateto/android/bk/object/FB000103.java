/*
 * Holds the "fb000103" reply as nine parallel String arrays, one slot per detail row, plus the
 * card date and time and a custId field. init must run before setItem, because it creates every
 * array at the requested length. setItem then fills one cell at a time. The IData get and set are
 * no-ops.
 */
package com.drateto.android.bk.object;

public class FB000103 extends Data implements IData{
	public int detailCount;
	//查詢時間	    	
	public String cardDate;
	public String cardTime;
	
	//存款利率
	public String[] currency;  
	public String[] currName;
	public String[] currentRate;
	public String[] weekRate;
	public String[] oneMonRate;
	public String[] trdMonRate;
	public String[] sixMonRate;
	public String[] ninMonRate;
	public String[] yearRate;
	
	public String custId;
	
	@Override
	public String get(String key) {
		
		return null;
	}

	@Override
	public void set(String key, String value) {
	
		
	}

	@Override
	public String getTelegramID() {
		
		return "fb000103";
	}
	
	/**
	 * Calling init again replaces all arrays and drops earlier values. A count of 0 gives empty
	 * arrays, and any setItem on them throws ArrayIndexOutOfBoundsException.
	 */
	public void init(int iDetailCount){
		detailCount = iDetailCount;
		currency = new String[iDetailCount];   
		currName = new String[iDetailCount];
		currentRate = new String[iDetailCount];
		weekRate = new String[iDetailCount];
		oneMonRate = new String[iDetailCount];
		trdMonRate = new String[iDetailCount];
		sixMonRate = new String[iDetailCount];
		ninMonRate = new String[iDetailCount];
		yearRate = new String[iDetailCount];
	}
	
	/**
	 * pos must lie in 0..detailCount-1, for example 0..4 after init(5). An unknown key throws
	 * NullPointerException rather than being ignored.
	 */
	public void setItem(String key,int pos,String value){
		if(key.equals("currency")){
			currency[pos] = value;
		}
		else if(key.equals("currName")){
			currName[pos] = value;
		}
		else if(key.equals("currentRate")){
			currentRate[pos] = value;
		}
		else if(key.equals("weekRate")){
			weekRate[pos] = value;
		}
		else if(key.equals("oneMonRate")){
			oneMonRate[pos] = value;
		}
		else if(key.equals("trdMonRate")){
			trdMonRate[pos] = value;
		}
		else if(key.equals("sixMonRate")){
			sixMonRate[pos] = value;
		}
		else if(key.equals("ninMonRate")){
			ninMonRate[pos] = value;
		}
		else if(key.equals("yearRate")){
			yearRate[pos] = value;
		}
		else{
			throw new NullPointerException();
		}
	}
	
	public void setCardDate(String cardDate){
		this.cardDate = cardDate;
	}
	
	public String getCardDate(){
		return cardDate;
	}
	
	public void setCardTime(String cardTime){
		this.cardTime = cardTime;
	}
	
	public String getCardTime(){
		return cardTime;
	}
}
