/*
 * Works in two directions. The ids passed to setIds become the request body built by
 * getRequestString4Item. Reply rows are stored through initItem and setItem in three parallel
 * arrays and read back with getItem. initItem has to come first, since the arrays start null, and
 * arraySize records the length it was given.
 */
package com.drateto.android.bk.object;

//專題輪播 FB000503

public class FB000503 extends Data implements IData{
	
	private String[] ids;//商品編號陣列
	
	public int arraySize=0;//多少個單位

	public String[] BANNER_IMG;//圖片代碼

	public String[] IMG_TYPE;

	public String[] BANNER_ID;
	
	/*
	 * 函數：setIds
	 * 說明：設定要上傳給server的商品編號
	 * */
	public void setIds(String[] Ids)
	{
		ids=Ids;
	}
	
	/*
	 * 函數：getIds
	 * 說明：取回上傳給server的商品編號
	 * */
	public String[] getIds()
	{
		return this.ids;
	}
	
	/*
	 * 函數：getItem
	 * 說明：取得欄位值，依據欄位名稱...
	 * 
	 * 已知名稱：IMG_TYPE、BANNER_ID、BANNER_IMG
	 * */
	public String getItem(String key,int index)
	{
		// Unknown keys return "". A known key returns the stored cell, which setItem never leaves
		// null, but cells never written stay null.
		String res="";
		if(key.equals("BANNER_ID")){
			res=BANNER_ID[index];
		}else if(key.equals("BANNER_IMG")){
			res=BANNER_IMG[index];
		}else if(key.equals("IMG_TYPE")){
			res=IMG_TYPE[index];
		}
		
		return res;
	}

	/*
	 * 函數：initItem
	 * 說明：依據要求開始初始化針對，使用setItem之前才可操作
	 * 
	 * 輸入：arraySize，多少個單位
	 * */
	public void initItem(int arraySize)
	{
		this.arraySize=arraySize;
		
		this.BANNER_ID=new String[arraySize];
		this.BANNER_IMG=new String[arraySize];
		this.IMG_TYPE=new String[arraySize];
	}

	/*
	 * 函數：setItem
	 * 說明：設定重複出現的item值
	 * 
	 * 輸入：key，欄位名稱，支援BANNER_ID、BANNER_IMG、IMG_TYPE
	 * 		index，要放的陣列位置
	 * 		value，欄位值
	 * */
	public void setItem(String key,int index,String value)
	{
		// Both a null reference and the literal text "null" are stored as "", so getItem returns
		// "" for them.
		if(value==null || "null".equals(value)) value="";
		if(key.equals("BANNER_ID")){
			this.BANNER_ID[index]=value;
		}else if(key.equals("BANNER_IMG")){
			this.BANNER_IMG[index]=value;
		}else if(key.equals("IMG_TYPE")){
			this.IMG_TYPE[index]=value;
		}
		
	}
	
	
	/*
	 * 函數：getRequestString4Item
	 * 說明：將查詢時輸入條件組成String送出
	 * 
	 * <detail>
	 * <BANNER_ID>...</BANNER_ID>
	 * </detail>
	 * <detail>
	 * <BANNER_ID>...</BANNER_ID>
	 * </detail>
	 * */
	public String getRequestString4Item()
	{
		StringBuilder sb=new StringBuilder();
		// setIds must have been called first, otherwise ids.length throws NullPointerException.
		// Null and blank ids are skipped and the rest are trimmed. For example, ids {" A1 ", "",
		// null} yield a single detail block holding A1.
		for(int i=0;i<this.ids.length;i++)
		{
			if(this.ids[i]==null || "".equals(this.ids[i].trim())) continue;
			sb.append("<detail>")
				.append("<BANNER_ID>")
				.append(this.ids[i].trim())
				.append("</BANNER_ID>")
				.append("</detail>");
		}
		return sb.toString();
	}

	public String getTelegramID() {
		
		return "fb000503";
	}

}
