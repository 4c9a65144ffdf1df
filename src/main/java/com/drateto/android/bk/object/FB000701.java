/*
 * Holds a single "fb000701" reply as fourteen String fields: a date, a time and twelve amounts,
 * all accessed by name through get and set. Each key in the two methods is spelt exactly like its
 * field. Adding a field therefore means adding a branch to both methods. There are no typed
 * getters, so apart from the public fields the keyed methods are the only access.
 */
package com.drateto.android.bk.object;

public class FB000701 extends Data implements IData{
	public String goldRateDate;
	public String goldRateTime;
	public String g1GSaleAmt;
	public String g1GBuyAmt;
	public String g1KGSaleAmt;
	public String g1KGBalanceAmt;
	public String g500GSaleAmt;
	public String g500GBalanceAmt;
	public String g250GSaleAmt;
	public String g250GBalanceAmt;
	public String g100GSaleAmt;
	public String g100GBalanceAmt;
	public String g1TSaleAmt;
	public String g1TBalanceAmt;
	
	
	
	@Override
	public String get(String key) {
		// Unknown keys give "", so an unknown name looks the same as a field that holds "". A
		// listed key that was never set gives null.
		String result = "";
		if(key.equals("goldRateDate")){
			result = goldRateDate;
		}
		else if(key.equals("goldRateTime")){
			result = goldRateTime;
		}
		else if(key.equals("g1GSaleAmt")){
			result = g1GSaleAmt;
		}
		else if(key.equals("g1GBuyAmt")){
			result = g1GBuyAmt;
		}
		else if(key.equals("g1KGSaleAmt")){
			result = g1KGSaleAmt;
		}
		else if(key.equals("g1KGBalanceAmt")){
			result = g1KGBalanceAmt;
		}
		else if(key.equals("g500GSaleAmt")){
			result = g500GSaleAmt;
		}
		else if(key.equals("g500GBalanceAmt")){
			result = g500GBalanceAmt;
		}
		else if(key.equals("g250GSaleAmt")){
			result = g250GSaleAmt;
		}
		else if(key.equals("g250GBalanceAmt")){
			result = g250GBalanceAmt;
		}
		else if(key.equals("g100GSaleAmt")){
			result = g100GSaleAmt;
		}
		else if(key.equals("g100GBalanceAmt")){
			result = g100GBalanceAmt;
		}
		else if(key.equals("g1TSaleAmt")){
			result = g1TSaleAmt;
		}
		else if(key.equals("g1TBalanceAmt")){
			result = g1TBalanceAmt;
		}
		
		return result;
	}

	@Override
	public void set(String key, String value) {
		// A null key throws NullPointerException at the first equals, and an unknown key changes
		// nothing.
		if(key.equals("goldRateDate")){
			goldRateDate = value;
		}
		else if(key.equals("goldRateTime")){
			goldRateTime = value;
		}
		else if(key.equals("g1GSaleAmt")){
			g1GSaleAmt = value;
		}
		else if(key.equals("g1GBuyAmt")){
			g1GBuyAmt = value;
		}
		else if(key.equals("g1KGSaleAmt")){
			g1KGSaleAmt = value;
		}
		else if(key.equals("g1KGBalanceAmt")){
			g1KGBalanceAmt = value;
		}
		else if(key.equals("g500GSaleAmt")){
			g500GSaleAmt = value;
		}
		else if(key.equals("g500GBalanceAmt")){
			g500GBalanceAmt = value;
		}
		else if(key.equals("g250GSaleAmt")){
			g250GSaleAmt = value;
		}
		else if(key.equals("g250GBalanceAmt")){
			g250GBalanceAmt = value;
		}
		else if(key.equals("g100GSaleAmt")){
			g100GSaleAmt = value;
		}
		else if(key.equals("g100GBalanceAmt")){
			g100GBalanceAmt = value;
		}
		else if(key.equals("g1TSaleAmt")){
			g1TSaleAmt = value;
		}
		else if(key.equals("g1TBalanceAmt")){
			g1TBalanceAmt = value;
		}
	
		
	}

	@Override
	public String getTelegramID() {
		
		return "fb000701";
	}
	
	

}
