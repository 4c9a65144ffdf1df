/*
 * Carries the scalar fields of a listing request or reply by column name through get and set, plus
 * the rows of a list stored as eleven parallel arrays. Those arrays are written one cell at a time
 * through setItem, and index i across all of them forms row i. init(size) must be called before
 * any setItem: until then every array is null and setItem throws NullPointerException. get and set
 * cover only the seven scalar columns, so callers read row data straight from the public arrays.
 */
package com.drateto.android.bk.object;

/**
 * 在庫查詢
 */
public class FI000501 extends Data implements IData{
	public String custId;
	public String trnsType;
	public String totalRowCount;
	public String pageSize;// 每頁筆數
	public String pageNumber;// 頁碼
	public String sortColName;
	public String sortDirection;
	public String[] fundCode;
	public String[] fundName;
	public String[] investType;
	public String[] investDesc;
	public String[] iNCurrency;
	public String[] invenAmount;
	public String[] transCode;
	public String[] trustAcnt;
	public String[] unit;
	public String[] account;
	public String[] code;
	/**
	 * Set only by init and never checked by setItem; it stays 0 until init runs.
	 */
	public int arraySize = 0;//array的大小
	
	/**
	 * Each call discards all earlier rows and allocates new arrays filled with nulls; a negative
	 * size throws NegativeArraySizeException.
	 */
	public void init(int size){
		arraySize = size;
		fundCode = new String[size];
		fundName = new String[size];
		investType = new String[size];
		investDesc = new String[size];
		iNCurrency = new String[size];
		invenAmount = new String[size];// 投資成本
		transCode = new String[size];// 交易類別
		trustAcnt = new String[size];// 交易帳號
		unit = new String[size];// 單位數
		account = new String[size];
		code = new String[size];
	}
	
	@Override
	public String get(String column){
		if(column.equals("custId")){
			return custId;
		}else if(column.equals("trnsType")){
			return trnsType;
		}else if(column.equals("totalRowCount")){
			return totalRowCount;
		}else if(column.equals("pageSize")){
			return pageSize;
		}else if(column.equals("pageNumber")){
			return pageNumber;
		}else if(column.equals("sortColName")){
			return sortColName;
		}else if(column.equals("sortDirection")){
			return sortDirection;
		}
		// Returned both for unknown names and for any array column such as "fundCode", since get
		// does not look into the arrays.
		return "";
	}

	@Override
	public String getTelegramID(){
		return "fi000501";
	}
	
	@Override
	public void set(String column, String body){
		if(column.equals("custId")){
			custId = body;
		}else if(column.equals("trnsType")){
			trnsType = body;
		}else if(column.equals("totalRowCount")){
			totalRowCount = body;
		}else if(column.equals("pageSize")){
			pageSize = body;
		}else if(column.equals("pageNumber")){
			pageNumber = body;
		}else if(column.equals("sortColName")){
			sortColName = body;
		}else if(column.equals("sortDirection")){
			sortDirection = body;
		}
	}
	
	/**
	 * With init(3), setItem("unit", 2, "10.5") stores unit[2], while index 3 throws
	 * ArrayIndexOutOfBoundsException. An unknown column is ignored before any index is used, so it
	 * never throws.
	 */
	public void setItem(String column, int index, String value){
		if(column.equals("fundCode")){
			fundCode[index] = value;			
		}else if(column.equals("fundName")){
			fundName[index] = value;
		}else if(column.equals("investType")){
			investType[index] = value;
		}else if(column.equals("investDesc")){
			investDesc[index] = value;
		}else if(column.equals("iNCurrency")){
			iNCurrency[index] = value;
		}else if(column.equals("invenAmount")){
			invenAmount[index] = value;
		}else if(column.equals("transCode")){
			transCode[index] = value;
		}else if(column.equals("trustAcnt")){
			trustAcnt[index] = value;
		}else if(column.equals("unit")){
			unit[index] = value;
		}else if(column.equals("account")){
			account[index] = value;
		}else if(column.equals("code")){
			code[index] = value;
		}
	}
}
