/*
 * Holds one record of 42 string fields and moves it either one field at a time by name through get
 * and set, or all at once through an Android Parcel. Several fields come in numbered sets of
 * three, such as inFundCode1 to inFundCode3 and bankSrvFee1 to bankSrvFee3. The constructor sets
 * every field to the empty string. writeToParcel writes all 42 fields with Parcel.writeValue, and
 * createFromParcel builds a fresh instance and then overwrites each field in that same sequence
 * through getClassLoaderString, so the write and read lists must change together. Some keys differ
 * from the similar record FI000510, such as trnsDatetime, and this class has both payAcnt and
 * payAccount as separate fields.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and assigned directly by the parcel reader as well as through set. All keys
 * are case-sensitive field names.
 */
public class FI000511 extends Data implements Parcelable, IData
{
    /**
     * Starting every field at "" means get returns "" for a field that was never set, the same
     * result it gives for an unknown name. The declarations below have no initializers, so a field
     * added without a matching line here starts as null instead.
     */
    public FI000511() 
	{
		custId = "";
        trustAcnt = "";
        transCode = "";
        fundCode = "";
        investType = "";
        inCurrency = "";
        amount = "";
        unit = "";
        payAcnt = "";
        redeemType = "";
        inFundCode1 = "";
        inFundCode2 = "";
        inFundCode3 = "";
        transAmount1 = "";
        transAmount2 = "";
        transAmount3 = "";
        trnsDatetime = "";
        fundName = "";
        investTypeDesc = "";
        currency = "";
        outAmount1 = "";
        outAmount2 = "";
        outAmount3 = "";
        outUnit1 = "";
        outUnit2 = "";
        outUnit3 = "";
        inFundName1 = "";
        inFundName2 = "";
        inFundName3 = "";
        payAccount = "";
        enrollDate = "";
        effectDate = "";
        bankSrvFee1 = "";
        bankSrvFee2 = "";
        bankSrvFee3 = "";
        fndComSrvFee1 = "";
        fndComSrvFee2 = "";
        fndComSrvFee3 = "";
        totalFee = "";
        redeemTypeDesc = "";
        shortLineAmt = "";
        trnsToken = "";
	}
    
    /**
     * payAcnt and payAccount are distinct fields with distinct keys, so setting one leaves the
     * other unchanged.
     */
    public String custId;
    public String trustAcnt;
    public String transCode;
    public String fundCode;
    public String investType;
    public String inCurrency;
    public String amount;
    public String unit;
    public String payAcnt;
    public String redeemType;
    public String inFundCode1;
    public String inFundCode2;
    public String inFundCode3;
    public String transAmount1;
    public String transAmount2;
    public String transAmount3;
    public String trnsDatetime;
    public String fundName;
    public String investTypeDesc;
    public String currency;
    public String outAmount1;
    public String outAmount2;
    public String outAmount3;
    public String outUnit1;
    public String outUnit2;
    public String outUnit3;
    public String inFundName1;
    public String inFundName2;
    public String inFundName3;
    public String payAccount;
    public String enrollDate;
    public String effectDate;
    public String bankSrvFee1;
    public String bankSrvFee2;
    public String bankSrvFee3;
    public String fndComSrvFee1;
    public String fndComSrvFee2;
    public String fndComSrvFee3;
    public String totalFee;
    public String redeemTypeDesc;
    public String shortLineAmt;
    public String trnsToken;

    @Override
    public int describeContents() 
    {
        // Returning 0 reports that the parcel holds no file descriptors, since only strings are
        // written.
        return 0;
    }

    /**
     * Creator is used as a raw type, so createFromParcel returns Object and callers cast it to
     * FI000511.
     */
    public static final Parcelable.Creator CREATOR = new Creator() 
    {
		@Override
		public Object createFromParcel(final Parcel in) 
		{
			// The constructor fills every field with "", and the reads below then replace every
			// one of those defaults. A field that was written as null therefore comes back as
			// null, not as the empty string.
			final FI000511 data = new FI000511();
			data.custId = getClassLoaderString(in);
			data.trustAcnt = getClassLoaderString(in);
			data.transCode = getClassLoaderString(in);
			data.fundCode = getClassLoaderString(in);
			data.investType = getClassLoaderString(in);
			data.inCurrency = getClassLoaderString(in);
			data.amount = getClassLoaderString(in);
			data.unit = getClassLoaderString(in);
			data.payAcnt = getClassLoaderString(in);
			data.redeemType = getClassLoaderString(in);
			// Within each numbered group the reads run 1, 2, 3, as in writeToParcel. For example,
			// inFundCode1 takes the eleventh value in the parcel, right after custId through
			// redeemType.
			data.inFundCode1 = getClassLoaderString(in);
			data.inFundCode2 = getClassLoaderString(in);
			data.inFundCode3 = getClassLoaderString(in);
			data.transAmount1 = getClassLoaderString(in);
			data.transAmount2 = getClassLoaderString(in);
			data.transAmount3 = getClassLoaderString(in);
			data.trnsDatetime = getClassLoaderString(in);
			data.fundName = getClassLoaderString(in);
			data.investTypeDesc = getClassLoaderString(in);
			data.currency = getClassLoaderString(in);
			data.outAmount1 = getClassLoaderString(in);
			data.outAmount2 = getClassLoaderString(in);
			data.outAmount3 = getClassLoaderString(in);
			data.outUnit1 = getClassLoaderString(in);
			data.outUnit2 = getClassLoaderString(in);
			data.outUnit3 = getClassLoaderString(in);
			data.inFundName1 = getClassLoaderString(in);
			data.inFundName2 = getClassLoaderString(in);
			data.inFundName3 = getClassLoaderString(in);
			data.payAccount = getClassLoaderString(in);
			data.enrollDate = getClassLoaderString(in);
			data.effectDate = getClassLoaderString(in);
			data.bankSrvFee1 = getClassLoaderString(in);
			data.bankSrvFee2 = getClassLoaderString(in);
			data.bankSrvFee3 = getClassLoaderString(in);
			data.fndComSrvFee1 = getClassLoaderString(in);
			data.fndComSrvFee2 = getClassLoaderString(in);
			data.fndComSrvFee3 = getClassLoaderString(in);
			data.totalFee = getClassLoaderString(in);
			data.redeemTypeDesc = getClassLoaderString(in);
			data.shortLineAmt = getClassLoaderString(in);
			// trnsToken is the 42nd and last read. A parcel written by a different field list
			// would leave values misplaced or trigger a ClassCastException in
			// getClassLoaderString.
			data.trnsToken = getClassLoaderString(in);		
			return data;
		}

        @Override
        public Object[] newArray(int size) 
        {
        	// Returns a typed array with every slot null, for Parcel to fill when it reads arrays
        	// of this type.
        	return new FI000511[size];
        }
    };

	@Override
	public String get(String field) 
	{
        // Names are matched case-sensitively, so "trnsDateTime" (the FI000510 spelling) falls
        // through to "" here, while "trnsDatetime" returns the field. A null name throws
        // NullPointerException. A field can still return null after it was set to null or read as
        // null from a parcel.
        if(field.equals("custId")) return custId;
        if(field.equals("trustAcnt")) return trustAcnt;
        if(field.equals("transCode")) return transCode;
        if(field.equals("fundCode")) return fundCode;
        if(field.equals("investType")) return investType;
        if(field.equals("inCurrency")) return inCurrency;
        if(field.equals("amount")) return amount;
        if(field.equals("unit")) return unit;
        if(field.equals("payAcnt")) return payAcnt;
        if(field.equals("redeemType")) return redeemType;
        if(field.equals("inFundCode1")) return inFundCode1;
        if(field.equals("inFundCode2")) return inFundCode2;
        if(field.equals("inFundCode3")) return inFundCode3;
        if(field.equals("transAmount1")) return transAmount1;
        if(field.equals("transAmount2")) return transAmount2;
        if(field.equals("transAmount3")) return transAmount3;
        if(field.equals("trnsDatetime")) return trnsDatetime;
        if(field.equals("fundName")) return fundName;
        if(field.equals("investTypeDesc")) return investTypeDesc;
        if(field.equals("currency")) return currency;
        if(field.equals("outAmount1")) return outAmount1;
        if(field.equals("outAmount2")) return outAmount2;
        if(field.equals("outAmount3")) return outAmount3;
        if(field.equals("outUnit1")) return outUnit1;
        if(field.equals("outUnit2")) return outUnit2;
        if(field.equals("outUnit3")) return outUnit3;
        if(field.equals("inFundName1")) return inFundName1;
        if(field.equals("inFundName2")) return inFundName2;
        if(field.equals("inFundName3")) return inFundName3;
        if(field.equals("payAccount")) return payAccount;
        if(field.equals("enrollDate")) return enrollDate;
        if(field.equals("effectDate")) return effectDate;
        if(field.equals("bankSrvFee1")) return bankSrvFee1;
        if(field.equals("bankSrvFee2")) return bankSrvFee2;
        if(field.equals("bankSrvFee3")) return bankSrvFee3;
        if(field.equals("fndComSrvFee1")) return fndComSrvFee1;
        if(field.equals("fndComSrvFee2")) return fndComSrvFee2;
        if(field.equals("fndComSrvFee3")) return fndComSrvFee3;
        if(field.equals("totalFee")) return totalFee;
        if(field.equals("redeemTypeDesc")) return redeemTypeDesc;
        if(field.equals("shortLineAmt")) return shortLineAmt;
        if(field.equals("trnsToken")) return trnsToken;
        // Reached only when no key matched, so an empty result can mean an unknown name, an unset
        // field or a field that was set to "".
        return "";
	}

	@Override
	public void set(String key, String value) 
	{
        // Every comparison runs, with no else, but each key names one field, so at most one
        // assignment happens. An unknown key is ignored without error, and a null key throws
        // NullPointerException.
        if(key.equals("custId")) custId = value;
        if(key.equals("trustAcnt")) trustAcnt = value;
        if(key.equals("transCode")) transCode = value;
        if(key.equals("fundCode")) fundCode = value;
        if(key.equals("investType")) investType = value;
        if(key.equals("inCurrency")) inCurrency = value;
        if(key.equals("amount")) amount = value;
        if(key.equals("unit")) unit = value;
        if(key.equals("payAcnt")) payAcnt = value;
        if(key.equals("redeemType")) redeemType = value;
        if(key.equals("inFundCode1")) inFundCode1 = value;
        if(key.equals("inFundCode2")) inFundCode2 = value;
        if(key.equals("inFundCode3")) inFundCode3 = value;
        if(key.equals("transAmount1")) transAmount1 = value;
        if(key.equals("transAmount2")) transAmount2 = value;
        if(key.equals("transAmount3")) transAmount3 = value;
        if(key.equals("trnsDatetime")) trnsDatetime = value;
        if(key.equals("fundName")) fundName = value;
        if(key.equals("investTypeDesc")) investTypeDesc = value;
        if(key.equals("currency")) currency = value;
        if(key.equals("outAmount1")) outAmount1 = value;
        if(key.equals("outAmount2")) outAmount2 = value;
        if(key.equals("outAmount3")) outAmount3 = value;
        if(key.equals("outUnit1")) outUnit1 = value;
        if(key.equals("outUnit2")) outUnit2 = value;
        if(key.equals("outUnit3")) outUnit3 = value;
        if(key.equals("inFundName1")) inFundName1 = value;
        if(key.equals("inFundName2")) inFundName2 = value;
        if(key.equals("inFundName3")) inFundName3 = value;
        if(key.equals("payAccount")) payAccount = value;
        if(key.equals("enrollDate")) enrollDate = value;
        if(key.equals("effectDate")) effectDate = value;
        if(key.equals("bankSrvFee1")) bankSrvFee1 = value;
        if(key.equals("bankSrvFee2")) bankSrvFee2 = value;
        if(key.equals("bankSrvFee3")) bankSrvFee3 = value;
        if(key.equals("fndComSrvFee1")) fndComSrvFee1 = value;
        if(key.equals("fndComSrvFee2")) fndComSrvFee2 = value;
        if(key.equals("fndComSrvFee3")) fndComSrvFee3 = value;
        if(key.equals("totalFee")) totalFee = value;
        if(key.equals("redeemTypeDesc")) redeemTypeDesc = value;
        if(key.equals("shortLineAmt")) shortLineAmt = value;
        // A null value is stored as given, which replaces the constructor's "" default for that
        // field.
        if(key.equals("trnsToken")) trnsToken = value;		
	}

	@Override
	public String getTelegramID() 
	{
		// Fixed identifier exposed through IData, equal to the class name in lower case.
		return "fi000511";
	}

    @Override
    public void writeToParcel(final Parcel dest, final int flags) 
    {
    	// This sequence defines the parcel layout of 42 entries, from custId first to trnsToken
    	// last, and createFromParcel reads in exactly this order. writeValue records a type tag
    	// with each value, so null fields survive the round trip as null.
    	dest.writeValue(custId);
    	dest.writeValue(trustAcnt);
    	dest.writeValue(transCode);
    	dest.writeValue(fundCode);
    	dest.writeValue(investType);
    	dest.writeValue(inCurrency);
    	dest.writeValue(amount);
    	dest.writeValue(unit);
    	dest.writeValue(payAcnt);
    	dest.writeValue(redeemType);
    	dest.writeValue(inFundCode1);
    	dest.writeValue(inFundCode2);
    	dest.writeValue(inFundCode3);
    	dest.writeValue(transAmount1);
    	dest.writeValue(transAmount2);
    	dest.writeValue(transAmount3);
    	dest.writeValue(trnsDatetime);
    	dest.writeValue(fundName);
    	dest.writeValue(investTypeDesc);
    	dest.writeValue(currency);
    	dest.writeValue(outAmount1);
    	dest.writeValue(outAmount2);
    	dest.writeValue(outAmount3);
    	dest.writeValue(outUnit1);
    	dest.writeValue(outUnit2);
    	dest.writeValue(outUnit3);
    	dest.writeValue(inFundName1);
    	dest.writeValue(inFundName2);
    	dest.writeValue(inFundName3);
    	dest.writeValue(payAccount);
    	dest.writeValue(enrollDate);
    	dest.writeValue(effectDate);
    	dest.writeValue(bankSrvFee1);
    	dest.writeValue(bankSrvFee2);
    	dest.writeValue(bankSrvFee3);
    	dest.writeValue(fndComSrvFee1);
    	dest.writeValue(fndComSrvFee2);
    	dest.writeValue(fndComSrvFee3);
    	dest.writeValue(totalFee);
    	dest.writeValue(redeemTypeDesc);
    	dest.writeValue(shortLineAmt);
    	dest.writeValue(trnsToken);
    }

	static String getClassLoaderString(Parcel in) {
		// Reads the next tagged value with this class's loader and casts it to String. The cast
		// throws ClassCastException if the entry at this position is not a string, as happens when
		// the read order has drifted from the write order.
		return (String) in.readValue(FI000511.class.getClassLoader());
	}
	
  }
