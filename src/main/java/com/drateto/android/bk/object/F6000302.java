/*
 * Carries five public String fields of one telegram, stored by set(name, value) and read by
 * get(name) through matching chains of field names, with getTelegramID returning this message
 * type's fixed identifier.
 */
package com.drateto.android.bk.object;

public class F6000302 extends Data implements IData
{
    public String currency;
    public String transfrTimes;
    public String currencyDesc;
    public String transfrTimesDesc;
    public String intrstRate;
	
	@Override
	public String getTelegramID()
	{
		return "f6000302";
	}
	
	@Override
	public void set(String column,String context)
	{
		// Unlisted names are ignored, and a repeated name overwrites the previous value.
		if(column.equals("currency"))
			 this.currency=context;
        else if(column.equals("transfrTimes"))
        	transfrTimes=context;
        else if(column.equals("currencyDesc"))
        	currencyDesc=context;
        else if(column.equals("transfrTimesDesc"))
        	transfrTimesDesc=context;
        else if(column.equals("intrstRate"))
        	intrstRate=context;
	}
	
	@Override
	public String get(String column)
	{
		// An unlisted name returns null, and so does a listed field not yet set, so null alone
		// does not show which case occurred.
		if(column.equals("currency"))
			 return this.currency;
        else if(column.equals("transfrTimes"))
        	return transfrTimes;
        else if(column.equals("currencyDesc"))
        	return currencyDesc;
        else if(column.equals("transfrTimesDesc"))
        	return transfrTimesDesc;
        else if(column.equals("intrstRate"))
        	return intrstRate;
        else
        	return null;
	}
	

	
    
}
