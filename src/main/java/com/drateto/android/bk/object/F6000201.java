/*
 * Holds a paged query's header values and a table of detail rows, where each row is one index
 * across thirteen parallel arrays. Header values go in through set(name, value), but get reads
 * back only seven of them, so totalAmount and totalRowCount must be read from their public fields.
 * Detail rows need init(count) first, which sizes every array, and then setItem(name, index,
 * value) for each cell. All values are kept as text.
 */
package com.drateto.android.bk.object;

public class F6000201 extends Data implements IData
{
    public String custId;                       // 用戶識別碼
    public String pageSize;                   // 單頁筆數
    public String totalRowCount;           // 總筆數
    public String pageNumber;              // 查詢頁數 
    public String sortColName;             // 依欄位名稱排序
    public String sortDirection;           // 排序方式
    public String businessType;                     // 業務別SingleValue type
    public String trnsToken;                // 交易驗證代碼
    public String totalAmount;                  // 總金額
    
    /**
     * Row count given to init and the length of every detail array, so valid row indexes run from
     * 0 to detailCount - 1.
     */
    public int detailCount;
    public String[] fDAccNo;  //存單號碼
    public String[] balance;  //即時餘額
    public String[] startAccountDay;   //起存日
    public String[] endAccountDay;  // 到期日
    public String[] rateType;   //計息型態
    public String[] rateTypeDesc;   //計息型態描述
    public String[] rate; // 基準利率
    public String[] interestType; // 稅別
    public String[] interestTypeDesc; // 稅別描述
    public String[] depositDay;   //存單天期
    public String[] autoTransCode; // 自動轉期註記
    public String[] autoTransCodeDesc; // 自動轉期註記描述
    public String[] mBAccNo;//活存帳號
    
	
	@Override
	public String getTelegramID()
	{
		return "f6000201";
	}
	
	@Override
	public void set(String column,String context)
	{
		// Only header names listed here are stored, and any other name is dropped without error.
		// custId is readable through get() and is written here.
		if(column.equals("custId"))
			custId=context;
		else if(column.equals("totalAmount"))
			totalAmount=context;
		else if(column.equals("totalRowCount"))
			totalRowCount=context;
		else if(column.equals("pageSize"))
			pageSize=context;
        else if(column.equals("pageNumber"))
        	pageNumber=context;
        else if(column.equals("sortColName"))
        	sortColName=context;
        else if(column.equals("sortDirection"))
        	sortDirection=context;
        else if(column.equals("businessType"))
        	businessType=context;
        else if(column.equals("trnsToken"))
        	trnsToken=context;
        
		
	}
	
	@Override
	public String get(String column)
	{
		// Any name outside the seven listed here, including totalAmount and totalRowCount, returns
		// null rather than throwing.
		if(column.equals("custId"))
			return custId;
		else if(column.equals("pageSize"))
			return pageSize;
        else if(column.equals("pageNumber"))
        	return pageNumber;
        else if(column.equals("sortColName"))
        	return sortColName;
        else if(column.equals("sortDirection"))
        	return sortDirection;
        else if(column.equals("businessType"))
        	return businessType;
        else if(column.equals("trnsToken"))
        	return trnsToken;
        else
        	return null;
	}
	
	/**
	 * Each call allocates fresh arrays of length count and discards any rows stored before. A
	 * count of 0 gives empty arrays, and a negative count throws NegativeArraySizeException.
	 * Calling setItem with a known name before the first init throws NullPointerException, because
	 * the arrays start as null.
	 */
	public void init(int count)
	{
		detailCount=count;
		fDAccNo = new String[detailCount];
		balance = new String[detailCount];
		startAccountDay = new String[detailCount];
		endAccountDay = new String[detailCount];
		rateType = new String[detailCount];
		rateTypeDesc = new String[detailCount];
		rate = new String[detailCount];
		interestType = new String[detailCount];
		interestTypeDesc = new String[detailCount];
		depositDay = new String[detailCount];
		autoTransCode = new String[detailCount];
		autoTransCodeDesc = new String[detailCount];
		mBAccNo = new String[detailCount];
	}
	
	/**
	 * Writes one cell. After init(3), setItem("balance", 2, "100") fills the last row, while index
	 * 3 throws ArrayIndexOutOfBoundsException. An unmatched name is ignored before any array is
	 * touched, so it never throws even when the index is out of range or init was never called.
	 */
	public void setItem(String column,int index,String context)
	{
		if(column.equals("fDAccNo"))
			fDAccNo[index]=context;
        else if(column.equals("balance"))
        	balance[index]=context;
        else if(column.equals("startAccountDay"))
        	startAccountDay[index]=context;
        else if(column.equals("endAccountDay"))
        	endAccountDay[index]=context;
        else if(column.equals("rateType"))
        	rateType[index]=context;
        else if(column.equals("rateTypeDesc"))
        	rateTypeDesc[index]=context;
        else if(column.equals("rate"))
        	rate[index]=context;
        else if(column.equals("interestType"))
        	interestType[index]=context;
        else if(column.equals("interestTypeDesc"))
        	interestTypeDesc[index]=context;
        else if(column.equals("depositDay"))
        	depositDay[index]=context;
        else if(column.equals("autoTransCode"))
        	autoTransCode[index]=context;
        else if(column.equals("autoTransCodeDesc"))
        	autoTransCodeDesc[index]=context;
        else if(column.equals("mBAccNo"))
        	mBAccNo[index]=context;
	}
}
