/*
 * Carries the request fields and the two response lists of the exchange identified as "fi000402".
 * The request side is written and read by key through set and get. Each response list is filled in
 * two steps: an init call sizes its parallel arrays, then an item setter writes one column value
 * at a time at a row position. A row of the fund list is the same index across all six fund
 * arrays, and a row of the company list is the same index across its two arrays.
 */
package com.drateto.android.bk.object;

public class FI000402 extends Data implements IData
{
  // input
	public String custId = "";// 客戶ID
	public String investType = "";// 投資別
	public String fundType = "";// 開放式基金種類代碼
	public String selectfund = "";// 查詢基金代碼
	public String compCode = "";// 指定基金公司
	public String fundCode = "";// 指定商品代碼

  // output
	public int fundListSize = 0;		
	public String fundCodeArray[];// 基金代碼
	public String fundName[];// 基金名稱
	public String risk[];// 風險等級
	public String currency[]; // 交易幣別
	public String hiIncome[]; // 近一年漲幅
	public String ourFund[];// 自家基金
	
	public int companyListSize = 0;
	public String compCodeArray[];//基金公司代碼
	public String compNameArray[];//基金公司中文名稱
	
	/**
	 * Replaces all six fund arrays with new ones of this size and drops any earlier rows. It must
	 * run before setFundListItem, whose pos must then lie in 0 to size-1; otherwise the setter
	 * throws ArrayIndexOutOfBoundsException, or NullPointerException if the arrays were never
	 * created.
	 */
	public void initFundListItem(int size)
	{
		fundListSize = size;
		
		fundCodeArray=new String[size];
		fundName = new String[size];
		risk = new String[size];
		currency = new String[size];
		hiIncome = new String[size];	
		ourFund = new String[size];	
	}
	
	/**
	 * Unknown keys are ignored. The key "fundCode" fills fundCodeArray, not the request field
	 * fundCode.
	 */
	public void setFundListItem(String key, int pos, String value)
	{
		if(key.equals("fundCode"))
		{
			fundCodeArray[pos] = value;
		}
		else if(key.equals("fundName"))
		{
			fundName[pos] = value;
		}
		else if(key.equals("risk"))
		{
			risk[pos] = value;
		}
		else if(key.equals("currency"))
		{
			currency[pos] = value;
		}
		else if(key.equals("hiIncome"))
		{
			hiIncome[pos] = value;
		}
		else if(key.equals("ourFund"))
		{
			ourFund[pos] = value;
		}
	}
	
	/**
	 * Same contract as initFundListItem: call it before setCompanyListItem and keep pos below
	 * size.
	 */
	public void initCompanyListItem(int size)
	{
		companyListSize = size;
		
		compCodeArray = new String[size];
		compNameArray = new String[size];
	}
	
	public void setCompanyListItem(String key, int pos, String value)
	{
		if(key.equals("compCode"))
		{
			compCodeArray[pos] = value;
		}
		else if(key.equals("compName"))
		{
			compNameArray[pos] = value;
		}
	}

	@Override
	public String getTelegramID()
	{
		return "fi000402";
	}

	@Override
	public void set(String key, String value)
	{
		if(key.equals("custId"))
		{
			this.custId = value;
		}
		else if(key.equals("investType"))
		{
			this.investType = value;
		}
		else if(key.equals("fundType"))
		{
			this.fundType = value;
		}
		else if(key.equals("selectfund"))
		{
			this.selectfund = value;
		}
		else if(key.equals("compCode"))
		{
			this.compCode = value;
		}
		else if(key.equals("fundCode"))
		{
			this.fundCode = value;
		}
	}

	@Override
	public String get(String key)
	{
		if(key.equals("custId"))
		{
			return this.custId;
		}
		else if(key.equals("investType"))
		{
			return this.investType;
		}
		else if(key.equals("fundType"))
		{
			return this.fundType;
		}
		else if(key.equals("selectfund"))
		{
			return this.selectfund;
		}
		else if(key.equals("compCode"))
		{
			return this.compCode;
		}
		else if(key.equals("fundCode"))
		{
			return this.fundCode;
		}
		
		return "";
	}
}
