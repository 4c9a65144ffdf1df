/*
 * Rebuilds F7000901 objects from a Parcel by reading nine strings in the order
 * F7000901.writeToParcel wrote them, and supplies typed arrays for Android's parcelling code.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

class F7000901Creator implements Parcelable.Creator {
	
	public F7000901 createFromParcel(Parcel p) {
		F7000901 data = new F7000901();
		
		// Each call consumes the next value, so the order of these assignments is the field order.
		data.custId = F7000901.getClassLoaderString(p);
		data.customerId = F7000901.getClassLoaderString(p);
		data.phone = F7000901.getClassLoaderString(p);
		data.trnNum = F7000901.getClassLoaderString(p);
		data.dueDt = F7000901.getClassLoaderString(p);
		data.billDt = F7000901.getClassLoaderString(p);
		data.invoiceId = F7000901.getClassLoaderString(p);
		data.amount = F7000901.getClassLoaderString(p);
		data.message = F7000901.getClassLoaderString(p);
		
		return data;
	}

	/**
	 * The elements start as null.
	 */
	public F7000901[] newArray(int size) {
		return new F7000901[size];
	}

}
