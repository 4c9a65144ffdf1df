/*
 * Holds one record of 32 string fields and moves it in two ways: one field at a time by name
 * through get and set, or all at once through an Android Parcel via writeToParcel and CREATOR.
 * writeToParcel writes every field with Parcel.writeValue, and createFromParcel reads them back in
 * the same sequence through getClassLoaderString, so the two lists form one positional format that
 * must change together. No constructor assigns the fields, so each starts as null and stays null
 * until set or read from a parcel.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and are assigned both directly by the parcel reader and through set. get and
 * set match keys case-sensitively against the exact field names.
 */
public class FI000510 extends Data implements Parcelable, IData
  {
	/**
	 * The declaration order happens to match the parcel order, but only the bodies of
	 * writeToParcel and createFromParcel fix that order.
	 */
	public String custId;
	public String trustAcnt;
	public String transCode;
	public String fundCode;
	public String investType;
	public String currency;
	public String inCurrency;
	public String amount;
	public String unit;
	public String outAmount;
	public String outUnit;
	public String enrollDate;
	public String effectDate;
	public String payAccount;
	public String redeemType;
	public String inFundCode;
	public String bankSrvFee;
	public String fndComSrvFee;
	public String nonSetPswd;
	public String trnsToken;
	public String hostCode;
	public String hostCodeMsg;
	public String trnsRsltCode;
	public String trnsDateTime;
	public String item;
	public String fundName;
	public String investTypeDesc;
	public String inFundName;
	public String totalFee;
	public String redeemTypeDesc;
	public String shortLineAmt;
	public String reserveTransCode;

    @Override
    public int describeContents() 
    {
        // Returning 0 reports that the parcel holds no file descriptors, since every value written
        // is a plain string.
        return 0;
    }

    /**
     * Creator is used as a raw type, so createFromParcel returns Object and callers must cast the
     * result to FI000510.
     */
    public static final Parcelable.Creator CREATOR = new Creator() 
    {
		@Override
		public Object createFromParcel(final Parcel in) 
		{
			// Each read must line up with the write of the same field in writeToParcel. Inserting,
			// removing or reordering a line on only one side shifts every later value into the
			// wrong field; for example, swapping the currency and inCurrency reads would load each
			// field with the other's value.
			final FI000510 data = new FI000510();
			data.custId = getClassLoaderString(in);
			data.trustAcnt = getClassLoaderString(in);
			data.transCode = getClassLoaderString(in);
			data.fundCode = getClassLoaderString(in);
			data.investType = getClassLoaderString(in);
			data.currency = getClassLoaderString(in);
			data.inCurrency = getClassLoaderString(in);
			data.amount = getClassLoaderString(in);
			data.unit = getClassLoaderString(in);
			data.outAmount = getClassLoaderString(in);
			data.outUnit = getClassLoaderString(in);
			data.enrollDate = getClassLoaderString(in);
			data.effectDate = getClassLoaderString(in);
			data.payAccount = getClassLoaderString(in);
			data.redeemType = getClassLoaderString(in);
			data.inFundCode = getClassLoaderString(in);
			data.bankSrvFee = getClassLoaderString(in);
			data.fndComSrvFee = getClassLoaderString(in);
			data.nonSetPswd = getClassLoaderString(in);
			data.trnsToken = getClassLoaderString(in);
			data.hostCode = getClassLoaderString(in);
			data.hostCodeMsg = getClassLoaderString(in);
			data.trnsRsltCode = getClassLoaderString(in);
			data.trnsDateTime = getClassLoaderString(in);
			data.item = getClassLoaderString(in);
			data.fundName = getClassLoaderString(in);
			data.investTypeDesc = getClassLoaderString(in);
			data.inFundName = getClassLoaderString(in);
			data.totalFee = getClassLoaderString(in);
			data.redeemTypeDesc = getClassLoaderString(in);
			data.shortLineAmt = getClassLoaderString(in);
			data.reserveTransCode = getClassLoaderString(in);
			
			return data;
		}


        @Override
        public Object[] newArray(int size) 
        {
        	// Returns a typed FI000510 array whose slots are all null, which Parcel fills when it
        	// reads arrays of this type.
        	return new FI000510[size];
        }
    };

	@Override
	public String get(String field) 
	{
        // Each test calls equals on field, so a null name throws NullPointerException. A known
        // field that was never assigned returns null.
        if(field.equals("custId")) return custId;
        if(field.equals("trustAcnt")) return trustAcnt;
        if(field.equals("transCode")) return transCode;
        if(field.equals("fundCode")) return fundCode;
        if(field.equals("investType")) return investType;
        if(field.equals("currency")) return currency;
        if(field.equals("inCurrency")) return inCurrency;
        if(field.equals("amount")) return amount;
        if(field.equals("unit")) return unit;
        if(field.equals("outAmount")) return outAmount;
        if(field.equals("outUnit")) return outUnit;
        if(field.equals("enrollDate")) return enrollDate;
        if(field.equals("effectDate")) return effectDate;
        if(field.equals("payAccount")) return payAccount;
        if(field.equals("redeemType")) return redeemType;
        if(field.equals("inFundCode")) return inFundCode;
        if(field.equals("bankSrvFee")) return bankSrvFee;
        if(field.equals("fndComSrvFee")) return fndComSrvFee;
        if(field.equals("nonSetPswd")) return nonSetPswd;
        if(field.equals("trnsToken")) return trnsToken;
        if(field.equals("hostCode")) return hostCode;
        if(field.equals("hostCodeMsg")) return hostCodeMsg;
        if(field.equals("trnsRsltCode")) return trnsRsltCode;
        if(field.equals("trnsDateTime")) return trnsDateTime;
        if(field.equals("item")) return item;
        if(field.equals("fundName")) return fundName;
        if(field.equals("investTypeDesc")) return investTypeDesc;
        if(field.equals("inFundName")) return inFundName;
        if(field.equals("totalFee")) return totalFee;
        if(field.equals("redeemTypeDesc")) return redeemTypeDesc;
        if(field.equals("shortLineAmt")) return shortLineAmt;
        if(field.equals("reserveTransCode")) return reserveTransCode;
        // Reached only when no name matched, including the empty string and names that differ only
        // in case such as "Amount". This means a "" result cannot tell an unknown key apart from a
        // field holding an empty value.
        return "";
	}

	@Override
	public void set(String key, String value) 
	{
        // Every test runs, with no else, but the names are distinct, so at most one field is
        // assigned. An unknown key changes nothing, a null key throws NullPointerException, and a
        // null value is stored as given.
        if(key.equals("custId")) custId = value;
        if(key.equals("trustAcnt")) trustAcnt = value;
        if(key.equals("transCode")) transCode = value;
        if(key.equals("fundCode")) fundCode = value;
        if(key.equals("investType")) investType = value;
        if(key.equals("currency")) currency = value;
        if(key.equals("inCurrency")) inCurrency = value;
        if(key.equals("amount")) amount = value;
        if(key.equals("unit")) unit = value;
        if(key.equals("outAmount")) outAmount = value;
        if(key.equals("outUnit")) outUnit = value;
        if(key.equals("enrollDate")) enrollDate = value;
        if(key.equals("effectDate")) effectDate = value;
        if(key.equals("payAccount")) payAccount = value;
        if(key.equals("redeemType")) redeemType = value;
        if(key.equals("inFundCode")) inFundCode = value;
        if(key.equals("bankSrvFee")) bankSrvFee = value;
        if(key.equals("fndComSrvFee")) fndComSrvFee = value;
        if(key.equals("nonSetPswd")) nonSetPswd = value;
        if(key.equals("trnsToken")) trnsToken = value;
        if(key.equals("hostCode")) hostCode = value;
        if(key.equals("hostCodeMsg")) hostCodeMsg = value;
        if(key.equals("trnsRsltCode")) trnsRsltCode = value;
        if(key.equals("trnsDateTime")) trnsDateTime = value;
        if(key.equals("item")) item = value;
        if(key.equals("fundName")) fundName = value;
        if(key.equals("investTypeDesc")) investTypeDesc = value;
        if(key.equals("inFundName")) inFundName = value;
        if(key.equals("totalFee")) totalFee = value;
        if(key.equals("redeemTypeDesc")) redeemTypeDesc = value;
        if(key.equals("shortLineAmt")) shortLineAmt = value;
        if(key.equals("reserveTransCode")) reserveTransCode = value;
		
	}

	@Override
	public String getTelegramID() 
	{
		// Fixed identifier exposed through IData, equal to the class name in lower case.
		return "fi000510";
	}

    @Override
    public void writeToParcel(final Parcel dest, final int flags) 
    {
    	// writeValue tags each entry with its type, so a null field is written as a null marker
    	// and comes back as null rather than as an empty string.
    	dest.writeValue(custId);
    	dest.writeValue(trustAcnt);
    	dest.writeValue(transCode);
    	dest.writeValue(fundCode);
    	dest.writeValue(investType);
    	dest.writeValue(currency);
    	dest.writeValue(inCurrency);
    	dest.writeValue(amount);
    	dest.writeValue(unit);
    	dest.writeValue(outAmount);
    	dest.writeValue(outUnit);
    	dest.writeValue(enrollDate);
    	dest.writeValue(effectDate);
    	dest.writeValue(payAccount);
    	dest.writeValue(redeemType);
    	dest.writeValue(inFundCode);
    	dest.writeValue(bankSrvFee);
    	dest.writeValue(fndComSrvFee);
    	dest.writeValue(nonSetPswd);
    	dest.writeValue(trnsToken);
    	dest.writeValue(hostCode);
    	dest.writeValue(hostCodeMsg);
    	dest.writeValue(trnsRsltCode);
    	dest.writeValue(trnsDateTime);
    	dest.writeValue(item);
    	dest.writeValue(fundName);
    	dest.writeValue(investTypeDesc);
    	dest.writeValue(inFundName);
    	dest.writeValue(totalFee);
    	dest.writeValue(redeemTypeDesc);
    	dest.writeValue(shortLineAmt);
    	dest.writeValue(reserveTransCode);
    }

	static String getClassLoaderString(Parcel in) {
		// readValue rebuilds the next tagged value using this class's loader. The String cast
		// throws ClassCastException if the parcel holds a different type at that position, for
		// example when the reads and writes have fallen out of step.
		return (String) in.readValue(FI000510.class.getClassLoader());
	}
  }
