/*
 * Rebuilds a FundsRedeemData by reading hiIncome and the two request objects in the order
 * writeToParcel wrote them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class FundsRedeemDataCreator implements Parcelable.Creator {

	public FundsRedeemData createFromParcel(Parcel in) {
		FundsRedeemData data = new FundsRedeemData();

		data.hiIncome = FundsRedeemData.getClassLoaderString(in);
		// A null written for either request object is read back as null.
		data.requestFI000503 = FundsRedeemData.getClassLoaderFI000503(in);
		data.requestFI000505 = FundsRedeemData.getClassLoaderFI000505(in);
		
		return data;
	}

	public FundsRedeemData[] newArray(int size) {
		return new FundsRedeemData[size];
	}
}
