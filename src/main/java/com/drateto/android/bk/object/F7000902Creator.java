/*
 * Rebuilds F7000902 objects from a Parcel by reading sixteen values back in the exact order
 * F7000902.writeToParcel wrote them, and supplies typed arrays for Android's parcelling code.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

class F7000902Creator implements Parcelable.Creator {

	public F7000902 createFromParcel(Parcel p) {
		
		// A fresh object has null string fields and detailCount 0. Each read below consumes the
		// next parcel value, so the assignment order must follow the write order.
		F7000902 data = new F7000902();
		data.customerId = F7000902.getClassLoaderString(p);
		data.trnNum = F7000902.getClassLoaderString(p);
		data.dueDt = F7000902.getClassLoaderString(p);
		data.billDt = F7000902.getClassLoaderString(p);
		data.invoiceId = F7000902.getClassLoaderString(p);
		data.phone = F7000902.getClassLoaderString(p);
		data.amount = F7000902.getClassLoaderString(p);
		data.trnsfrOutAccnt = F7000902.getClassLoaderString(p);
		data.nonSetPswd = F7000902.getClassLoaderString(p);
		data.trnsToken = F7000902.getClassLoaderString(p);
		data.custId = F7000902.getClassLoaderString(p);
		data.trnsDateTime = F7000902.getClassLoaderString(p);
		data.hostCode = F7000902.getClassLoaderString(p);
		data.hostCodeMsg = F7000902.getClassLoaderString(p);
		data.trnsfrAmount = F7000902.getClassLoaderString(p);
		data.trnsRsltCode = F7000902.getClassLoaderString(p);
		
		return data;
	}

	/**
	 * Returns an array of the requested size with every element null, for Android to fill.
	 */
	public F7000902[] newArray(int size) {
		return new F7000902[size];
	}

}
