/*
 * Rebuilds a FundsTransHeaderData by reading five tagged values in the order writeToParcel wrote
 * them, casting each to String through the data class's helper.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class FundsTransHeaderDataCreator implements Parcelable.Creator<FundsTransHeaderData> {
	/**
	 * A null written for any field comes back as null, because writeValue tags nulls separately.
	 */
	public FundsTransHeaderData createFromParcel(Parcel in) {
		FundsTransHeaderData data = new FundsTransHeaderData();
		data.fundCode = FundsTransHeaderData.getClassLoaderString(in);
		data.fundName = FundsTransHeaderData.getClassLoaderString(in);
		data.riskRank = FundsTransHeaderData.getClassLoaderString(in);
		data.transCode = FundsTransHeaderData.getClassLoaderString(in);
		data.fundType = FundsTransHeaderData.getClassLoaderString(in);
		return data;
	}

	public FundsTransHeaderData[] newArray(int size) {
		return new FundsTransHeaderData[size];
	}
}
