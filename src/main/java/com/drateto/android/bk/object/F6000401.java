/*
 * Holds a customer identifier and a list of detail rows kept as twelve parallel String arrays,
 * where the same index in each array describes one row. Only custId passes through set and get:
 * set ignores every other name, and get returns null for it. Rows need init(count) to size the
 * arrays before setItem(name, index, value) fills cells.
 */
package com.drateto.android.bk.object;

public class F6000401 extends Data implements IData
{
    public String custId;                       // 用戶識別碼
	
	public int detailCount;
	public String[] account;  //存單號碼
    public String[] currency; //幣別
    public String[] currencyEng;
    public String[] balance;  //即時餘額
    public String[] startAccountDay; //起存日
    public String[] endAccountDay;   // 到期日
    public String[] autoTransType; // 自動轉期註記描述
    public String[] autoTransSet; //自動轉期次數
    public String[] autoTransNum;
    public String[] mBAccNo;//約定扣繳帳號
    public String[] computeIntrstType;
    public String[] computeIntrstTypeDsc;
	
	@Override
	public String getTelegramID()
	{
		return "f6000401";
	}
	
	@Override
	public void set(String column,String context)
	{
		if(column.equals("custId"))
			 custId=context;
        
	}
	
	/**
	 * Replaces all twelve arrays with new ones of length count, so rows from an earlier init are
	 * lost. A negative count throws NegativeArraySizeException, and before any init the arrays are
	 * null.
	 */
	public void init(int count)
	{
		detailCount=count;
			account = new String[detailCount];
    		currency = new String[detailCount];
    		currencyEng = new String[detailCount];
    		balance = new String[detailCount];
    		startAccountDay = new String[detailCount];
    		endAccountDay = new String[detailCount];
    		autoTransType = new String[detailCount];
    		autoTransSet = new String[detailCount];
    		autoTransNum = new String[detailCount];
    		mBAccNo = new String[detailCount];			
    		computeIntrstType = new String[detailCount];
    		computeIntrstTypeDsc = new String[detailCount];
	}
	
	public void setItem(String column,int index,String context)
	{
		
		// The index must lie in 0..detailCount - 1, for example 0 to 4 after init(5), and index 5
		// throws ArrayIndexOutOfBoundsException. An unmatched name returns without touching any
		// array.
		if(column.equals("account"))
            account[index]=context;
        else if(column.equals("currency"))
        	currency[index]=context;
        else if(column.equals("currencyEng"))
        	currencyEng[index]=context;  
		else if(column.equals("balance"))
        	balance[index]=context;
        else if(column.equals("startAccountDay"))
            startAccountDay[index]=context;
        else if(column.equals("endAccountDay"))
        	endAccountDay[index]=context;
        else if(column.equals("autoTransType"))
        	autoTransType[index]=context;
        else if(column.equals("autoTransSet"))
        	autoTransSet[index]=context;
        else if(column.equals("autoTransNum"))
        	autoTransNum[index]=context;
        else if(column.equals("mBAccNo"))
        	mBAccNo[index]=context;
        else if(column.equals("computeIntrstType"))
        	computeIntrstType[index]=context;
		else if(column.equals("computeIntrstTypeDsc"))
        	computeIntrstTypeDsc[index]=context;
	}
	
	@Override
	public String get(String column)
	{
		 // Detail arrays have no lookup by name here, so callers read them from the public fields.
		 if(column.equals("custId"))
            return custId;
        else
			return null;
	}
	

	
    
}
