/*
 * Holds a single "fb000502" record in scalar fields. newsNo has its own setter, the other five
 * values arrive by key through setItem, and each field has a getter. The IData get and set are
 * no-ops.
 */
package com.drateto.android.bk.object;

public class FB000502 extends Data implements IData{
	public int detailCount;
	
	public String newsNo;
	public String newsSubject;
	public String newsBody;
	public String applyDateTime;
	public String expireDateTime;
	public String image;
	
	@Override
	public String get(String key) {
		
		return null;
	}

	@Override
	public void set(String key, String value) {
		
		
	}

	@Override
	public String getTelegramID() {
		
		return "fb000502";
	}
	
	/**
	 * "newsNo" is not accepted here and, like any other unknown key, is ignored, so newsNo can
	 * only be set through setNewsNo.
	 */
	public void setItem(String key,String value){
		if(key.equals("newsSubject")){
			newsSubject = value;
		}
		else if(key.equals("newsBody")){
			newsBody = value;
		}
		else if(key.equals("applyDateTime")){
			applyDateTime = value;
		}
		else if(key.equals("expireDateTime")){
			expireDateTime = value;
		}
		else if(key.equals("expireDateTime")){
			expireDateTime = value;
		}
		else if(key.equals("image")){
			image = value;
		}
	}
	
	public void setNewsNo(String newsNo){
		this.newsNo = newsNo;
	}
	
	public String getNewsNo(){
		return newsNo;
	}
	
	public String getNewsSubject(){
		return newsSubject;
	}
	
	public String getNewsBody(){
		return newsBody;
	}
	
	public String getApplyDateTime(){
		return applyDateTime;
	}
	
	public String getExpireDateTime(){
		return expireDateTime;
	}
	
	public String getImage(){
		return image;
	}
}
