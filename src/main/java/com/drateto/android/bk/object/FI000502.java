/*
 * Holds the scalar fields of a reply addressed by name through get and set, plus one list of
 * account strings filled through setItem after initListItem. Every scalar starts as "", so get
 * returns "" both for an unset field and for an unknown name.
 */
package com.drateto.android.bk.object;

public class FI000502 extends Data implements IData{
	public String custId = "";
	public String trnsType = "";
	public String rtType = "";
	public String rtTypeDesc = "";
	public String nextWorkDay = "";
	public String currency = "";
	/**
	 * Kept as text and set only through set("trnsAcctSize", ...); nothing here ties it to the size
	 * field or the length of trnsAcct.
	 */
	public String trnsAcctSize = "";
	public String[] trnsAcct;//帳號
	public int size = 0;//array的大小
	
	/**
	 * Must run before setItem, since trnsAcct is null until this call; the new array holds only
	 * nulls and replaces any earlier entries.
	 */
	public void initListItem(int size){
		this.size = size;
		trnsAcct = new String[size];
	}
	
	@Override
	public String get(String column){
		if(column.equals("custId")){
			return custId;
		}else if(column.equals("trnsType")){
			return trnsType;
		}else if(column.equals("rtType")){
			return rtType;
		}else if(column.equals("rtTypeDesc")){
			return rtTypeDesc;
		}else if(column.equals("nextWorkDay")){
			return nextWorkDay;
		}else if(column.equals("currency")){
			return currency;
		}else if(column.equals("trnsAcctSize")){
			return trnsAcctSize;
		}
		return "";
	}

	@Override
	public String getTelegramID(){
		return "fi000502";
	}
	
	@Override
	public void set(String column, String body){
		if(column.equals("custId")){
			custId = body;
		}else if(column.equals("trnsType")){
			trnsType = body;
		}else if(column.equals("rtType")){
			rtType = body;
		}else if(column.equals("rtTypeDesc")){
			rtTypeDesc = body;
		}else if(column.equals("nextWorkDay")){
			nextWorkDay = body;
		}else if(column.equals("currency")){
			currency = body;
		}else if(column.equals("trnsAcctSize")){
			trnsAcctSize = body;
		}
	}
	
	/**
	 * Only the column name "account" writes to trnsAcct, so setItem("trnsAcct", ...) is silently
	 * ignored; an index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
	 */
	public void setItem(String column, int index, String value){
		if(column.equals("account")){
			trnsAcct[index] = value;			
		}
	}
}
