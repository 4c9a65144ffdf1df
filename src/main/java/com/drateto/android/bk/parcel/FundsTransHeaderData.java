/*
 * Holds five identifying strings of a fund transaction, the same first five fields that
 * FundsTransData declares. They are parcelled with writeValue in declaration order, and
 * FundsTransHeaderDataCreator reads them back in that order, so both lists must change together.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class FundsTransHeaderData implements Parcelable {

	public String fundCode;
	public String fundName;
	public String riskRank;
	public String transCode;
	public String fundType;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(fundCode);
		dest.writeValue(fundName);
		dest.writeValue(riskRank);
		dest.writeValue(transCode);
		dest.writeValue(fundType);
	}

	public FundsTransHeaderData() {
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue(FundsTransHeaderData.class.getClassLoader());
	}

	public static final Parcelable.Creator<FundsTransHeaderData> CREATOR = new FundsTransHeaderDataCreator();
}
