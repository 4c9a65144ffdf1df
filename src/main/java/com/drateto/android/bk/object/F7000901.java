/*
 * Holds nine string fields, all starting as "", accessed by key name through get and set and
 * labelled by getTelegramID. Instances can cross an Android Parcel: writeToParcel writes the
 * fields in a fixed order, and F7000901Creator, reached through CREATOR, reads them back in that
 * order.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class F7000901 extends Data implements  IData, Parcelable {
	
	public String custId = "";
	public String customerId = "";
	public String phone   = "";
	public String trnNum   = "";
	public String dueDt   = "";
	public String billDt   = "";
	public String invoiceId   = "";
	public String amount   = "";
	public String message = "";
	
	public String get(String key) {
		// Returns the first field whose name equals the key, or "" when none does. A null key
		// throws NullPointerException.
		return 
			key.equals("custId")? custId:
			key.equals("customerId") ? this.customerId :
			key.equals("phone") ? this.phone :
			key.equals("trnNum") ? this.trnNum :
			key.equals("dueDt") ? this.dueDt :
			key.equals("billDt") ? this.billDt :
			key.equals("invoiceId") ? this.invoiceId :
			key.equals("amount") ? this.amount :
			key.equals("message") ? this.message :
			"";
	}

	public String getTelegramID() {
		return "f7000901";
	}

	public void set(String key, String value) {
		// Assigns at most one field. An unknown key leaves the object unchanged, and a null value
		// is stored as null.
		if (key.equals("custId")) {
			custId = value;
		} else if (key.equals("customerId")) {
			customerId = value;
		} else if (key.equals("phone")) {
			phone = value;
		} else if (key.equals("trnNum")) {
			trnNum = value;
		} else if (key.equals("dueDt")) {
			dueDt = value;
		} else if (key.equals("billDt")) {
			billDt = value;
		} else if (key.equals("invoiceId")) {
			invoiceId = value;
		} else if (key.equals("amount")) {
			amount = value;
		} else if (key.equals("message")) {
			message = value;
		}
	}
	
	/**
	 * Returns 0, as this object holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		
        // The order of these writes must match the reads in F7000901Creator.createFromParcel field
        // for field. Moving one line on either side shifts every later value into the wrong field.
        // writeValue tags each value with its type and accepts null, which reads back as null
        // rather than "".
        p.writeValue(custId);
        p.writeValue(customerId);
        p.writeValue(phone);
        p.writeValue(trnNum);
        p.writeValue(dueDt);
        p.writeValue(billDt);
        p.writeValue(invoiceId);
        p.writeValue(amount);
        p.writeValue(message);        

	}
	
	static String getClassLoaderString(Parcel p) {
		// Reads the next tagged value and casts it to String. The cast throws ClassCastException
		// if the value at this position is not a string.
		return (String) p.readValue(F7000901.class.getClassLoader());
	}
	
	
	/**
	 * Android unparcelling looks up this public static field by the name CREATOR to rebuild
	 * instances.
	 */
	public static final Parcelable.Creator CREATOR = new F7000901Creator();
	
}
