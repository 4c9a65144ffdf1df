/*
 * Rebuilds a FundsPurchaseData from a Parcel, reading branchName, hiIncome, ourFund and the three
 * request objects in the order writeToParcel wrote them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class FundsPurchaseDataCreator implements Parcelable.Creator {

	public FundsPurchaseData createFromParcel(Parcel in) {
		FundsPurchaseData data = new FundsPurchaseData();

		data.branchName = FundsPurchaseData.getClassLoaderString(in);
		data.hiIncome = FundsPurchaseData.getClassLoaderString(in);
		data.ourFund = FundsPurchaseData.getClassLoaderString(in);
		// The three request reads must follow the three strings, because each typed cast expects
		// its own type at its own position.
		data.requestFI000403 = FundsPurchaseData.getClassLoaderFI000403(in);
		data.requestFI000405 = FundsPurchaseData.getClassLoaderFI000405(in);
		data.requestFI000407 = FundsPurchaseData.getClassLoaderFI000407(in);
		
		return data;
	}

	public FundsPurchaseData[] newArray(int size) {
		return new FundsPurchaseData[size];
	}
}
