/*
 * Holds the request and reply values of one telegram as public String fields, keyed by name
 * strings that match the field names exactly. A caller writes each value with set(name, value) and
 * reads it back with get(name), while getTelegramID supplies the fixed identifier for this message
 * type. Both methods walk the same chain of 23 names, so a field that is added or renamed must go
 * into both chains with identical spelling, or it can be neither stored nor read by name. All
 * values, amounts and dates included, are kept as text without parsing or checks.
 */
package com.drateto.android.bk.object;

public class F6000102 extends Data implements IData
{
    public String custId;                  // 用戶識別碼
    public String inteAccnt;               // 存單號碼
    public String transfrType;               // 轉期方式
    public String transfrTimes;              // 轉期次
    public String transfrRateType;               // 計息方式
    public String transfrAmount;               // 轉期金額
    public String autoTransCode;               // 自動轉期註記
    public String businessType;                // 業務別
    public String nonSetPswd;                      // 非約定帳號密碼SingleValue type
    public String trnsToken;                // 交易驗證代碼
    public String hostCode;     // host回傳代碼
    public String trnsNo;   // 交易序號
    public String trnsDateTime;    // 交易日期時間
    public String hostCodeMsg;     // 訊息內容
    public String recordDate;                   // 轉期後訊息
    public String transfrTypeDesc;               // 轉期方式描述
    public String transfrRateTypeDesc;               // 計息描述
    public String trnsfrBal;               // 轉期後本金
    public String fixDepositAccnt;               // 續存帳號
    public String fixDepositRate;               // 續存帳號備註
    public String autoTransCodeDesc;               // 自動轉期註記描述
    public String inteDepositBal;                  // 利息續存餘額
    public String trnsRsltCode;
	
	@Override
	public String getTelegramID()
	{
		// The identifier is a constant, so every instance reports the same value no matter which
		// fields are filled.
		return "f6000102";
	}
	
	@Override
	public void set(String column,String context)
	{
		// Names are compared case-sensitively with String.equals, so "CustId" matches nothing. A
		// name outside the chain is dropped without error, and a null name throws
		// NullPointerException at the first comparison. A second set with the same name replaces
		// the earlier value, and a null value is stored as null.
		if(column.equals("custId"))
			custId=context;
		else if(column.equals("inteAccnt"))
			inteAccnt=context;
		else if(column.equals("transfrType"))
			transfrType=context;
		else if(column.equals("transfrTimes"))
			transfrTimes=context;
		else if(column.equals("transfrRateType"))
			transfrRateType=context;
		else if(column.equals("transfrAmount"))
			transfrAmount=context;
		else if(column.equals("autoTransCode"))
			autoTransCode=context;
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
		else if(column.equals("recordDate"))
			recordDate=context;
		else if( column.equals("transfrTypeDesc") )
			transfrTypeDesc=context;
		else if( column.equals("transfrRateTypeDesc") )
			transfrRateTypeDesc=context;
		else if( column.equals("trnsfrBal") )
			trnsfrBal=context;
		else if( column.equals("fixDepositAccnt") )
			fixDepositAccnt=context;
		else if( column.equals("fixDepositRate") )
			fixDepositRate=context;
		else if( column.equals("autoTransCodeDesc") )
			autoTransCodeDesc=context;
		else if( column.equals("inteDepositBal"))
			inteDepositBal = context;
		else if( column.equals("trnsRsltCode"))
			trnsRsltCode = context;
	}
	
	@Override
	public String get(String column)
	{
		// Looks up the same names as set. A listed field that was never set returns null, which
		// differs from the result for an unknown name.
		if(column.equals("custId"))
			return custId;
		else if(column.equals("inteAccnt"))
			return inteAccnt;
		else if(column.equals("transfrType"))
			return transfrType;
		else if(column.equals("transfrTimes"))
			return transfrTimes;
		else if(column.equals("transfrRateType"))
			return transfrRateType;
		else if(column.equals("transfrAmount"))
			return transfrAmount;
		else if(column.equals("autoTransCode"))
			return autoTransCode;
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
		else if(column.equals("recordDate"))
			return recordDate;
		else if( column.equals("transfrTypeDesc") )
			return transfrTypeDesc;
		else if( column.equals("transfrRateTypeDesc") )
			return transfrRateTypeDesc;
		else if( column.equals("trnsfrBal") )
			return trnsfrBal;
		else if( column.equals("fixDepositAccnt") )
			return fixDepositAccnt;
		else if( column.equals("fixDepositRate") )
			return fixDepositRate;
		else if( column.equals("autoTransCodeDesc") )
			return autoTransCodeDesc;
		else if( column.equals("inteDepositBal"))
			return inteDepositBal;
		else if( column.equals("trnsRsltCode"))
			return trnsRsltCode;
		// An unknown name yields the empty string rather than null, so a caller cannot tell an
		// unknown name from a field set to "". For example, get("hostcode") returns "" even after
		// hostCode was set, because the lowercase c matches no branch.
		return "";
	}

}
