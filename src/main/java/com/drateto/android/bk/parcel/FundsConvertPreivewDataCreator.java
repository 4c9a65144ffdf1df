/*
 * Rebuilds a FundsConvertPreivewData from a Parcel by reading its eleven string fields in the
 * order writeToParcel wrote them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class FundsConvertPreivewDataCreator implements Parcelable.Creator {

	public FundsConvertPreivewData createFromParcel(Parcel in) {
		FundsConvertPreivewData data = new FundsConvertPreivewData();

		// Every field is a String, so reads that fall out of order would not throw. They would
		// quietly put, for example, the fund name into fundCode.
		data.fundCode = FundsConvertPreivewData.getClassLoaderString(in);
		data.fundName = FundsConvertPreivewData.getClassLoaderString(in);
		data.investType = FundsConvertPreivewData.getClassLoaderString(in);
		data.investDesc = FundsConvertPreivewData.getClassLoaderString(in);
		data.iNCurrency = FundsConvertPreivewData.getClassLoaderString(in);
		data.invenAmount = FundsConvertPreivewData.getClassLoaderString(in);
		data.transCode = FundsConvertPreivewData.getClassLoaderString(in);
		data.trustAcnt = FundsConvertPreivewData.getClassLoaderString(in);
		data.unit = FundsConvertPreivewData.getClassLoaderString(in);
		data.account = FundsConvertPreivewData.getClassLoaderString(in);
		// The value read here replaces the empty-string default of code, so a null written for it
		// comes back as null.
		data.code = FundsConvertPreivewData.getClassLoaderString(in);
		
		return data;
	}

	/**
	 * Array slots start as null.
	 */
	public FundsConvertPreivewData[] newArray(int size) {
		return new FundsConvertPreivewData[size];
	}
}
