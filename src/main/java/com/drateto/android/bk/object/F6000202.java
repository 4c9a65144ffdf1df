/*
 * Carries the values of one telegram as eleven public String fields, written with set(name, value)
 * and read with get(name). Both methods match names to fields of the same spelling, and
 * getTelegramID gives this message type's fixed identifier. The two chains list the same names, so
 * any name that set stores can be returned by get.
 */
package com.drateto.android.bk.object;

public class F6000202 extends Data implements IData
{
    public String custId;                       // 用戶識別碼
    public String fDAccount;         // 存單帳號
    public String balance;           // 即時餘額
    public String mBAccount;           // 活期存款帳號
    public String businessType;                 // 業務別SingleValue type
    public String trnsToken;                // 交易驗證代碼
    public String hostCode;	// host回傳代碼
    public String trnsNo;	// 交易序號
    public String trnsDateTime;	// 交易日期時間
    public String hostCodeMsg; 	// 訊息內容
    public String trnsRsltCode;
   
	
	@Override
	public String getTelegramID()
	{
		return "f6000202";
	}
	
	@Override
	public void set(String column,String context)
	{
		// Matching is case-sensitive. An unlisted name is ignored, a repeated name overwrites the
		// earlier value, and a null name throws NullPointerException.
		if(column.equals("custId"))
			 this.custId=context;
        else if(column.equals("fDAccount"))
        	fDAccount=context;
        else if(column.equals("balance"))
        	balance=context;
        else if(column.equals("mBAccount"))
        	mBAccount=context;
        else if(column.equals("businessType"))
        	businessType=context;
        else if(column.equals("trnsToken"))
        	trnsToken=context;
        else if(column.equals("hostCode")) 
			hostCode=context;
		else if(column.equals("trnsNo")) 
			trnsNo=context;
		else if(column.equals("trnsDateTime")) 
			trnsDateTime=context;
		else if(column.equals("hostCodeMsg")) 
			hostCodeMsg=context;
		else if( column.equals("trnsRsltCode") ) 
			trnsRsltCode=context;
	}
	
	@Override
	public String get(String column)
	{
		// A listed field that has not been set returns null, whereas an unlisted name falls
		// through to the empty string at the end.
		if(column.equals("custId"))
			 return this.custId;
        else if(column.equals("fDAccount"))
        	return fDAccount;
        else if(column.equals("balance"))
        	return balance;
        else if(column.equals("mBAccount"))
        	return mBAccount;
        else if(column.equals("businessType"))
        	return businessType;
        else if(column.equals("trnsToken"))
        	return trnsToken;
        else if(column.equals("hostCode")) 
			return hostCode;
		else if(column.equals("trnsNo")) 
			return trnsNo;
		else if(column.equals("trnsDateTime")) 
			return trnsDateTime;
		else if(column.equals("hostCodeMsg")) 
			return hostCodeMsg;
		else if( column.equals("trnsRsltCode") ) 
			return trnsRsltCode;
        else
        	return "";
	}
	
    
}
