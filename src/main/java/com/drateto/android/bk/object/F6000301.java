/*
 * Carries the values of one telegram as 23 public String fields, written with set(name, value) and
 * read with get(name), while getTelegramID returns this message type's fixed identifier. Both
 * methods match the same 23 names against fields of identical spelling, so set and get stay
 * symmetric and any name that set stores can be returned by get. Several names differ by only a
 * few letters, such as transfrAmount and trnsfrAmount, which are separate fields with separate
 * keys. A misspelled key therefore lands in the wrong field or in none. Values are kept as text
 * without checks.
 */
package com.drateto.android.bk.object;

public class F6000301 extends Data implements IData
{
    public String custId;                       // 用戶識別碼
    public String trnsfrOutAccnt;               // 轉帳之帳號
    public String trnsfrOutCurr;                // 轉帳之幣別
    public String transfrTimes;                 // 轉期次數
    public String autoTransCode;                // 自動轉期註記
    public String transfrAmount;                // 轉期金額
    public String businessType;                 // 業務別
    public String nonSetPswd;                      // 非約定帳號密碼SingleValue type
    public String trnsToken;                // 交易驗證代碼
    public String hostCode;                     // host回傳代碼
    public String trnsNo;                       // 交易序號
    public String trnsDateTime;                 // 交易日期時間
    public String hostCodeMsg;                  // 訊息內容
    public String trnsfrOutCurrDesc;            // 轉帳之幣別中文說明
    public String trnsfrOutAccntBal;            // 轉帳之帳號餘額
    public String trnsfrAmount;            // 約定之轉期金額
    public String trnsfrInAccnt;              //約定之轉期帳號
    public String transfrTimesDesc;             // 轉期次數說明
    public String autoTransCodeDesc;           // 自動轉期註記說明
    public String intrstRate;              //利率
    public String trnsRsltCode; 
    public String computeIntrstType;
    public String computeIntrstTypeDsc;
	
	@Override
	public String getTelegramID()
	{
		return "f6000301";
	}
	
	@Override
	public void set(String column,String context)
	{
		// Keys are matched in order with case-sensitive equals, and the first match wins. An
		// unlisted key is dropped silently, and a null key throws NullPointerException. For
		// example, set("transfrAmount", "5000") fills transfrAmount, while trnsfrAmount stays as
		// it was.
		if(column.equals("custId"))
			 this.custId=context;
		 else if( column.equals("trnsfrOutAccnt") )
			 trnsfrOutAccnt=context;
		 else if( column.equals("trnsfrOutCurr") )
			 trnsfrOutCurr=context;
		 else if(column.equals("transfrTimes"))
        	transfrTimes=context;
        else if(column.equals("autoTransCode"))
        	autoTransCode=context;
        else if(column.equals("transfrAmount"))
        	transfrAmount=context;
        else if(column.equals("businessType"))
        	businessType=context;
        else if(column.equals("nonSetPswd"))
        	nonSetPswd=context;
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
		else if( column.equals("trnsfrOutCurrDesc") )
			trnsfrOutCurrDesc=context;
		else if( column.equals("trnsfrOutAccntBal") )
			trnsfrOutAccntBal=context;
		else if(column.equals("trnsfrAmount"))
        	trnsfrAmount=context;
		else if(column.equals("trnsfrInAccnt"))
        	trnsfrInAccnt=context;
		else if( column.equals("transfrTimesDesc") )
			transfrTimesDesc=context;
		else if( column.equals("autoTransCodeDesc") )
			autoTransCodeDesc=context;
		else if(column.equals("intrstRate"))
			intrstRate=context;
		else if(column.equals("trnsRsltCode"))
			trnsRsltCode=context;
		else if( column.equals("computeIntrstType") )
			computeIntrstType=context;
		else if( column.equals("computeIntrstTypeDsc") )
			computeIntrstTypeDsc=context;
	}
	
	@Override
	public String get(String column)
	{
		// A listed field that was never set returns null. Only a key missing from this chain
		// reaches the final branch and gets the empty string.
		if(column.equals("custId"))
			 return this.custId;
		 else if( column.equals("trnsfrOutAccnt") )
			 return trnsfrOutAccnt;
		 else if( column.equals("trnsfrOutCurr") )
			 return trnsfrOutCurr;
		 else if(column.equals("transfrTimes"))
        	return transfrTimes;
        else if(column.equals("autoTransCode"))
        	return autoTransCode;
        else if(column.equals("transfrAmount"))
        	return transfrAmount;
        else if(column.equals("businessType"))
        	return businessType;
        else if(column.equals("nonSetPswd"))
        	return nonSetPswd;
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
		else if( column.equals("trnsfrOutCurrDesc") )
			return trnsfrOutCurrDesc;
		else if( column.equals("trnsfrOutAccntBal") )
			return trnsfrOutAccntBal;
		else if(column.equals("trnsfrAmount"))
        	return trnsfrAmount;
		else if(column.equals("trnsfrInAccnt"))
        	return trnsfrInAccnt;
		else if( column.equals("transfrTimesDesc") )
			return transfrTimesDesc;
		else if( column.equals("autoTransCodeDesc") )
			return autoTransCodeDesc;
		else if(column.equals("intrstRate"))
            return intrstRate;
		else if(column.equals("trnsRsltCode"))
            return trnsRsltCode;
		else if(column.equals("computeIntrstType"))
            return computeIntrstType;
		else if(column.equals("computeIntrstTypeDsc"))
            return computeIntrstTypeDsc;
        else
            return "";
	}
	
    
}
