/*
 * Carries a string and two request objects of types FI000503 and FI000505 through a Parcel.
 * writeToParcel writes the three values in order, and FundsRedeemDataCreator reads them back in
 * that order with the typed helpers.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.drateto.android.bk.object.FI000503;
import com.drateto.android.bk.object.FI000505;

/**
 * 基金投資:基金贖回
 */
public class FundsRedeemData implements Parcelable {

	/**
	 * Starts empty, so it is parcelled as an empty string unless it is replaced.
	 */
	public String hiIncome = "";

	public FI000503 requestFI000503;
	
	public FI000505 requestFI000505;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(hiIncome);
		dest.writeValue(requestFI000503);
		dest.writeValue(requestFI000505);
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue((FundsRedeemData.class.getClassLoader()));
	}

	/**
	 * Each helper casts the result of readValue, loaded with this class's class loader, to the one
	 * type expected at that position.
	 */
	static FI000503 getClassLoaderFI000503(Parcel in) {
		return (FI000503) in.readValue((FundsRedeemData.class.getClassLoader()));
	}

	static FI000505 getClassLoaderFI000505(Parcel in) {
		return (FI000505) in.readValue((FundsRedeemData.class.getClassLoader()));
	}
	
	final public static Parcelable.Creator CREATOR = new FundsRedeemDataCreator();

}
