/*
 * Holds the "fb000102" reply. Raw rate strings pile up in loadRateGroup through initRate. The
 * keyed setters copy only values keyed "normalFix" into single String fields. Plain setters and
 * getters carry the card rate, the two loan notes and the date. The IData get and set do nothing
 * here, so callers read the public fields or getters directly.
 */
package com.drateto.android.bk.object;

import java.util.ArrayList;

public class FB000102 extends Data implements IData{
	public ArrayList loadRateGroup = new ArrayList();
	public int detailCount;
	//基準利率
	public String baseRateNormalFix;
	public String baseRateMNormalFix;
	public String baseRate2MNormalFix;
	
	//定存類利率 
	public String fDRateNormalFix;
	public String fDRateMNormalFix;
	public String fDRate2MNormalFix;
	
	public String CreditCardRate;
	
	//放款利率說明
	public String loanAddRate1;
	public String loanAddRate2;
	public String date;
	@Override
	public String get(String key) {
		return null;
	}

	@Override
	public void set(String key, String value) {
		
	
	}

	@Override
	public String getTelegramID() {

		return "fb000102";
	}
	
	/**
	 * Adds strings in call order and keeps duplicates. A null argument throws NullPointerException
	 * before anything is added, so the list never holds null.
	 */
	public void initRate(String rateArrays){
		if(rateArrays==null) throw new NullPointerException();
		loadRateGroup.add(rateArrays);
	}
	
	/**
	 * Any key other than "normalFix" is ignored without error, and a null key throws
	 * NullPointerException from equals. The five keyed setters below follow the same rule.
	 */
	public void setBaseRateItem(String key,String value){
		if(key.equals("normalFix")){
			baseRateNormalFix = value;
		}
	}
	
	public void setBaseRateMItem(String key,String value){
		if(key.equals("normalFix")){
			baseRateMNormalFix = value;
		}
	}
	
	public void setBaseRate2Item(String key,String value){
		if(key.equals("normalFix")){
			baseRate2MNormalFix = value;
		}
	}

	public void setFDRateItem(String key,String value){
		if(key.equals("normalFix")){
			fDRateNormalFix = value;
		}
	}
	
	public void setFDRateMItem(String key,String value){
		if(key.equals("normalFix")){
			fDRateMNormalFix = value;
		}
	}
	
	public void setFDRate2Item(String key,String value){
		if(key.equals("normalFix")){
			fDRate2MNormalFix = value;
		}
	}

	
	public void setCreditCardRate(String creditCardRate){
		CreditCardRate = creditCardRate;
	}
	
	public void setDate(String date){
		this.date = date;
	}
	
	public String getDate(){
		return date;
	}
	public void setLoanAddRate1(String loanAddRate1){
		this.loanAddRate1 = loanAddRate1;
	}
	
	public String getLoanAddRate1(){
		return loanAddRate1;
	}
	public void setLoanAddRate2(String loanAddRate2){
		this.loanAddRate2 = loanAddRate2;
	}
	
	public String getLoanAddRate2(){
		return loanAddRate2;
	}
	public String getCreditCardRate(){
		return CreditCardRate;
	}

}
