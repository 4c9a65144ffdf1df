/*
 * Holds a single "fb000601" record in eight String fields, read and written only by name through
 * get and set. Both methods recognise the same eight keys.
 */
package com.drateto.android.bk.object;

public class FB000601 extends Data implements IData{
	
	public String title;
	public String newsSubject;
	public String newsNo;
	public String newsBody;
	public String applyDateTime;
	public String expireDateTime;
	public String image;
	public String fileType;
	
	public String get(String key)
	{
		// Unknown keys return "", while a recognised key whose field was never set returns null.
		String res="";
		if(key.equals("title")){
			res=this.title;
		}else if(key.equals("newsSubject")){
			res=this.newsSubject;
		}else if(key.equals("newsNo")){
			res=this.newsNo;
		}else if(key.equals("newsBody")){
			res=this.newsBody;
		}else if(key.equals("applyDateTime")){
			res=this.applyDateTime;
		}else if(key.equals("expireDateTime")){
			res=this.expireDateTime;
		}else if(key.equals("image")){
			res=this.image;
		}else if(key.equals("fileType")){
			res=this.fileType;
		}
		
		return res;
	}
	
	public void set(String key,String value)
	{
		// Unknown keys are ignored, so a misspelt key leaves the target field unchanged and get
		// later returns its old value.
		if(key.equals("title")){
			this.title=value;
		}else if(key.equals("newsSubject")){
			this.newsSubject=value;
		}else if(key.equals("newsNo")){
			this.newsNo=value;
		}else if(key.equals("newsBody")){
			this.newsBody=value;
		}else if(key.equals("applyDateTime")){
			this.applyDateTime=value;
		}else if(key.equals("expireDateTime")){
			this.expireDateTime=value;
		}else if(key.equals("image")){
			this.image=value;
		}else if(key.equals("fileType")){
			this.fileType=value;
		}
	}
	
	public String getTelegramID()
	{
		return "fb000601";
	}

}
