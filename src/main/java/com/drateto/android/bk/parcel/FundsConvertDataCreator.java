/*
 * Rebuilds a FundsConvertData from a Parcel. It reads the two strings, the three request objects
 * and the list in the same order writeToParcel used.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class FundsConvertDataCreator implements Parcelable.Creator {

	public FundsConvertData createFromParcel(Parcel in) {
		FundsConvertData data = new FundsConvertData();

		data.hiIncome = FundsConvertData.getClassLoaderString(in);
		data.ourFund = FundsConvertData.getClassLoaderString(in);
		// Each typed helper casts the next value, so a read order that drifts from the write order
		// can fail here with a ClassCastException.
		data.requestFI000507 = FundsConvertData.getClassLoaderFI000507(in);
		data.requestFI000509 = FundsConvertData.getClassLoaderFI000509(in);
		data.requestFI000511 = FundsConvertData.getClassLoaderFI000511(in);
		data.highRiskFund = FundsConvertData.getClassLoaderHighRiskFundData(in);
		
		return data;
	}

	public FundsConvertData[] newArray(int size) {
		return new FundsConvertData[size];
	}
}
