/*
 * Carries the values of one telegram as 31 public String fields, written with set(name, value) and
 * read with get(name), while getTelegramID returns this message type's fixed identifier. Both
 * methods match the same 31 names to fields of identical spelling, so extending the class means
 * adding the field and a branch to each chain. Keys are case-sensitive and follow the field names
 * exactly as written, including bACKINTAMT and the differing endings of intTW and taxTw. A key
 * built with different casing therefore matches nothing. Amounts, rates and dates are all stored
 * as unparsed text.
 */
package com.drateto.android.bk.object;

public class F6000402 extends Data implements IData
{
    public String custId;                       // 用戶識別碼
    public String account;  //存單號碼
    public String trnsToken;
    public String currencyName;
    public String amount;
    public String trnsfrRate; //轉期利率
    public String startDate;
    public String maturityDate;
    public String interestRate;
    public String annRate;
    public String cancelRate;
    public String margin;
    public String tax;
    public String profit;
    public String total;
    public String interestIncome;
    public String midInt; //中途解約利息
    public String insuAmt;			//存保本金
    public String insuAmtTw;		//存保本金TW
    public String insuRate;			//存保保費
    public String xsAcct;			//利息存入帳號
    public String accountBranch;	//帳號分行
    public String agentBranch;		//代辦單位
    public String xfdueDate;		//轉期到期日
    public String xfMmDd;					//存單天期
    public String taxTw;					//稅別
    public String mBAccNo;					//活期帳號
    public String bACKINTAMT;		//累積利息
    public String arcIssuDate; 		//存出保證金發行日
    public String arcExpDate;		//存出保證金到期日
    public String intTW;					//利息標準化幣別
	
	@Override
	public String getTelegramID()
	{
		// Fixed for the class and independent of any field, so it can be called before any set.
		return "f6000402";
	}
	
	@Override
	public void set(String column,String context)
	{
		// Branches are tested in order and the first match wins; since no two keys are equal, the
		// order affects only speed. Unlisted keys are dropped silently, a repeated key overwrites
		// the earlier value, and a null key throws NullPointerException. A null value is stored as
		// given.
		if(column.equals("custId"))
			 custId=context;
		else if(column.equals("account"))
			 account=context;
        else if(column.equals("trnsToken"))
        	trnsToken=context;
        else if(column.equals("currencyName"))
        	currencyName=context;
        else if(column.equals("amount"))
        	amount=context;
        else if(column.equals("trnsfrRate"))
        	trnsfrRate=context;
        else if(column.equals("startDate"))
        	startDate=context;
        else if(column.equals("maturityDate"))
        	maturityDate=context;
        else if(column.equals("interestRate"))
        	interestRate=context;
        else if(column.equals("annRate"))
        	annRate=context;
        else if(column.equals("cancelRate"))
        	cancelRate=context;
        else if(column.equals("margin"))
        	margin=context;
        else if(column.equals("tax"))
        	tax=context;
        else if(column.equals("profit"))
        	profit=context;
        else if(column.equals("total"))
        	total=context;
        else if(column.equals("interestIncome"))
        	interestIncome=context;
        else if(column.equals("midInt"))
        	midInt=context;
        else if(column.equals("insuAmt"))
        	insuAmt=context;
        else if(column.equals("insuAmtTw"))
        	insuAmtTw=context;
        else if(column.equals("insuRate"))
        	insuRate=context;
        else if(column.equals("xsAcct"))
        	xsAcct=context;
        else if(column.equals("accountBranch"))
        	accountBranch=context;
        else if(column.equals("agentBranch"))
        	agentBranch=context;
        else if(column.equals("xfdueDate"))
        	xfdueDate=context;
        else if(column.equals("xfMmDd"))
        	xfMmDd=context;
        else if(column.equals("taxTw"))
        	taxTw=context;
        else if(column.equals("mBAccNo"))
        	mBAccNo=context;
        else if(column.equals("bACKINTAMT"))
        	bACKINTAMT=context;
        else if(column.equals("arcIssuDate"))
        	arcIssuDate=context;
        else if(column.equals("arcExpDate"))
        	arcExpDate=context;
        else if(column.equals("intTW"))
        	intTW=context;
	}
	
	@Override
	public String get(String column)
	{
		// Returns null both for an unlisted key and for a listed field not yet set. A null result
		// therefore does not tell a misspelled key from a missing reply value, and a caller that
		// prints or compares the result must handle null.
		if(column.equals("custId"))
			 return custId;
		else if(column.equals("account"))
			 return account;
        else if(column.equals("trnsToken"))
        	return trnsToken;
        else if(column.equals("currencyName"))
        	return currencyName;
        else if(column.equals("amount"))
        	return amount;
        else if(column.equals("trnsfrRate"))
        	return trnsfrRate;
        else if(column.equals("startDate"))
        	return startDate;
        else if(column.equals("maturityDate"))
        	return maturityDate;
        else if(column.equals("interestRate"))
        	return interestRate;
        else if(column.equals("annRate"))
        	return annRate;
        else if(column.equals("cancelRate"))
        	return cancelRate;
        else if(column.equals("margin"))
        	return margin;
        else if(column.equals("tax"))
        	return tax;
        else if(column.equals("profit"))
        	return profit;
        else if(column.equals("total"))
        	return total;
        else if(column.equals("interestIncome"))
        	return interestIncome;
        else if(column.equals("midInt"))
        	return midInt;
        else if(column.equals("insuAmt"))
        	return insuAmt;
        else if(column.equals("insuAmtTw"))
        	return insuAmtTw;
        else if(column.equals("insuRate"))
        	return insuRate;
        else if(column.equals("xsAcct"))
        	return xsAcct;
        else if(column.equals("accountBranch"))
        	return accountBranch;
        else if(column.equals("agentBranch"))
        	return agentBranch;
        else if(column.equals("xfdueDate"))
        	return xfdueDate;
        else if(column.equals("xfMmDd"))
        	return xfMmDd;
        else if(column.equals("taxTw"))
        	return taxTw;
        else if(column.equals("mBAccNo"))
        	return mBAccNo;
        else if(column.equals("bACKINTAMT"))
        	return bACKINTAMT;
        else if(column.equals("arcIssuDate"))
        	return arcIssuDate;
        else if(column.equals("arcExpDate"))
        	return arcExpDate;
        else if(column.equals("intTW"))
        	return intTW;
        else
        	return null;
	}
	

	
    
}
