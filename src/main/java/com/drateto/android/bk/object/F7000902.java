/*
 * Holds sixteen string fields, all null until assigned, plus an int detailCount. get and set reach
 * only the string fields by key name, and getTelegramID returns a fixed identifier. The record can
 * also cross an Android Parcel, where writeToParcel and F7000902Creator must agree on one field
 * order.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class F7000902 extends Data implements  IData, Parcelable {

	/**
	 * Not reachable through get or set and not written to the parcel, so a copy rebuilt by
	 * F7000902Creator has it at 0.
	 */
	public int detailCount;
	public String customerId ;
	public String trnNum ;
	public String dueDt ;
	public String billDt ;
	public String invoiceId ;
	public String phone ;
	public String amount ;
	public String trnsfrOutAccnt ;
	public String nonSetPswd ;
	public String trnsToken ;
	
	public String custId;
	public String trnsDateTime ;
	public String hostCode ;
	public String hostCodeMsg ;
	public String trnsfrAmount;
	public String trnsRsltCode;
	
	public String get(String key) {
		
		// Checks names in order and returns the first matching field. No two names are equal, so
		// the order does not change the result. An unknown key returns null, the same as an unset
		// field, so null alone does not tell the two apart. A null key throws
		// NullPointerException.
		return 
			key.equals("customerId") ? this.customerId :
			key.equals("trnNum") ? this.trnNum :
			key.equals("dueDt") ? this.dueDt :
			key.equals("billDt") ? this.billDt :
			key.equals("invoiceId") ? this.invoiceId :
			key.equals("phone") ? this.phone :
			key.equals("amount") ? this.amount :
			key.equals("trnsfrOutAccnt") ? this.trnsfrOutAccnt :
			key.equals("nonSetPswd") ? this.nonSetPswd :
			key.equals("trnsToken") ? this.trnsToken :
			key.equals("custId") ? this.custId :
			key.equals("trnsDateTime") ? this.trnsDateTime :
			key.equals("hostCode") ? this.hostCode :
			key.equals("hostCodeMsg") ? this.hostCodeMsg :
			key.equals("trnsfrAmount") ? this.trnsfrAmount :
			key.equals("trnsRsltCode") ? this.trnsRsltCode :
			null;
	}
	
	public String getTelegramID() {
		// Fixed identifier, the lower-case class name.
		return "f7000902";
	}
	
	public void set(String key, String value) {
		// The else-if chain assigns at most one field. Unrecognised keys, including "detailCount",
		// change nothing, and the value is stored as given.
		if (key.equals("customerId")) {
			customerId = value;
		} else if (key.equals("trnNum")) {
			trnNum = value;
		} else if (key.equals("dueDt")) {
			dueDt = value;
		} else if (key.equals("billDt")) {
			billDt = value;
		} else if (key.equals("invoiceId")) {
			invoiceId = value;
		} else if (key.equals("phone")) {
			phone = value;
		} else if (key.equals("amount")) {
			amount = value;
		} else if (key.equals("trnsfrOutAccnt")) {
			trnsfrOutAccnt = value;
		} else if (key.equals("nonSetPswd")) {
			nonSetPswd = value;
		} else if (key.equals("trnsToken")) {
			trnsToken = value;
		} else if (key.equals("custId")) {
			custId = value;
		} else if (key.equals("trnsDateTime")) {
			trnsDateTime = value;
		} else if (key.equals("hostCode")) {
			hostCode = value;
		} else if (key.equals("hostCodeMsg")) {
			hostCodeMsg = value;
		} else if (key.equals("trnsfrAmount")) {
			trnsfrAmount = value;
		} else if (key.equals("trnsRsltCode")) {
			trnsRsltCode = value;
		}
	}
	
	/**
	 * Returns 0, as no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		
        // This write order must match the reads in F7000902Creator position for position. A field
        // added here needs a read at the same place there, or every later value shifts. writeValue
        // accepts null, which matters because every field here starts as null, and readValue
        // returns it as null.
        p.writeValue(customerId);
        p.writeValue(trnNum);
        p.writeValue(dueDt);
        p.writeValue(billDt);
        p.writeValue(invoiceId);
        p.writeValue(phone);
        p.writeValue(amount);
        p.writeValue(trnsfrOutAccnt);
        p.writeValue(nonSetPswd);
        p.writeValue(trnsToken);        
        p.writeValue(custId);
        p.writeValue(trnsDateTime);
        p.writeValue(hostCode);
        p.writeValue(hostCodeMsg);
        p.writeValue(trnsfrAmount);
        p.writeValue(trnsRsltCode);        
	}
	
	static String getClassLoaderString(Parcel p) {
		// Reads the next tagged value and casts it to String. The cast throws ClassCastException
		// if the parcel holds a non-string at this position.
		return (String) p.readValue(F7000902.class.getClassLoader());
	}
	
	/**
	 * Android unparcelling finds the creator through this public static field named CREATOR.
	 */
	public static final Parcelable.Creator CREATOR = new F7000902Creator();
	
}
