/*
 * Holds a paged list for the "fb000501" reply. pageSize, pageNumber and totalRowCount are read and
 * written by name through get and set. Each row's five values sit at the same index in five
 * parallel arrays that init creates.
 */
package com.drateto.android.bk.object;

public class FB000501 extends Data implements IData{
	public int detailCount;		
	public String pageNumber;
	public String pageSize;
	public String totalRowCount;
	public String[] newsNo;
	public String[] newsSubject;  
	public String[] newsBody;
	public String[] applyDateTime;
	public String[] expireDateTime;
	
	@Override
	public String get(String key) {
		String result = null;
		if(key.equals("pageSize")){
			result = pageSize;
		}
		else if(key.equals("pageNumber")){
			result = pageNumber;
		}
		else if(key.equals("totalRowCount")){
			result = totalRowCount;
		}
		
		return result;
	}

	@Override
	public void set(String key, String value) {
		if(key.equals("pageSize")){
			pageSize = value;
		}
		else if(key.equals("pageNumber")){
			pageNumber = value;
		}
		else if(key.equals("totalRowCount")){
			totalRowCount = value;
		}
		
	}

	@Override
	public String getTelegramID() {
		
		return "fb000501";
	}
	
	/**
	 * Must be called before setItem. The pos passed to setItem must then stay within
	 * 0..detailCount-1.
	 */
	public void init(int iDetailCount){
		detailCount = iDetailCount;
		newsNo = new String[iDetailCount];
		newsSubject = new String[iDetailCount];
		newsBody = new String[iDetailCount];
		applyDateTime = new String[iDetailCount];
		expireDateTime = new String[iDetailCount];
	}
	
	/**
	 * Unknown keys are ignored, so a misspelt key leaves that cell null.
	 */
	public void setItem(String key,int pos,String value){
		if(key.equals("newsNo")){
			newsNo[pos] = value;
		}
		else if(key.equals("newsSubject")){
			newsSubject[pos] = value;
		}
		else if(key.equals("newsBody")){
			newsBody[pos] = value;
		}
		else if(key.equals("applyDateTime")){
			applyDateTime[pos] = value;
		}
		else if(key.equals("expireDateTime")){
			expireDateTime[pos] = value;
		}
	}
	
}
