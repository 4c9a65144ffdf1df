package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds F7000902 from a Parcel written by F7000902.writeToParcel.
 */
class F7000902Creator implements Parcelable.Creator {

	/**
	 * Reads the sixteen strings in writeToParcel's order; detailCount is not in the parcel and is
	 * left at 0.
	 */
	public F7000902 createFromParcel(Parcel p) {
		
		F7000902 f = new F7000902();
		f.customerId = F7000902.getClassLoaderString(p);
		f.trnNum = F7000902.getClassLoaderString(p);
		f.dueDt = F7000902.getClassLoaderString(p);
		f.billDt = F7000902.getClassLoaderString(p);
		f.invoiceId = F7000902.getClassLoaderString(p);
		f.phone = F7000902.getClassLoaderString(p);
		f.amount = F7000902.getClassLoaderString(p);
		f.trnsfrOutAccnt = F7000902.getClassLoaderString(p);
		f.nonSetPswd = F7000902.getClassLoaderString(p);
		f.trnsToken = F7000902.getClassLoaderString(p);
		f.custId = F7000902.getClassLoaderString(p);
		f.trnsDateTime = F7000902.getClassLoaderString(p);
		f.hostCode = F7000902.getClassLoaderString(p);
		f.hostCodeMsg = F7000902.getClassLoaderString(p);
		f.trnsfrAmount = F7000902.getClassLoaderString(p);
		f.trnsRsltCode = F7000902.getClassLoaderString(p);
		
		return f;
	}

	/**
	 * Returns an array of size slots, all null.
	 */
	public F7000902[] newArray(int size) {
		return new F7000902[size];
	}

}
