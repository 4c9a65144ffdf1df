package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FundsConvertPreivewData from the eleven values written by writeToParcel.
 */
class FundsConvertPreivewDataCreator implements Parcelable.Creator {

	public FundsConvertPreivewData createFromParcel(Parcel in) {
		FundsConvertPreivewData bd = new FundsConvertPreivewData();

		// Reads go in write order, fundCode through code; a mismatch moves every later value into
		// the wrong field.
		bd.fundCode = FundsConvertPreivewData.getClassLoaderString(in);
		bd.fundName = FundsConvertPreivewData.getClassLoaderString(in);
		bd.investType = FundsConvertPreivewData.getClassLoaderString(in);
		bd.investDesc = FundsConvertPreivewData.getClassLoaderString(in);
		bd.iNCurrency = FundsConvertPreivewData.getClassLoaderString(in);
		bd.invenAmount = FundsConvertPreivewData.getClassLoaderString(in);
		bd.transCode = FundsConvertPreivewData.getClassLoaderString(in);
		bd.trustAcnt = FundsConvertPreivewData.getClassLoaderString(in);
		bd.unit = FundsConvertPreivewData.getClassLoaderString(in);
		bd.account = FundsConvertPreivewData.getClassLoaderString(in);
		// A null written for code comes back as null, replacing the empty default.
		bd.code = FundsConvertPreivewData.getClassLoaderString(in);
		
		return bd;
	}

	public FundsConvertPreivewData[] newArray(int size) {
		return new FundsConvertPreivewData[size];
	}
}
