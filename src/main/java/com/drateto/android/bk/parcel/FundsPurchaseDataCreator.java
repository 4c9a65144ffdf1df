package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FundsPurchaseData; strings are read first, then the request objects.
 */
class FundsPurchaseDataCreator implements Parcelable.Creator {

	public FundsPurchaseData createFromParcel(Parcel in) {
		FundsPurchaseData bd = new FundsPurchaseData();

		bd.branchName = FundsPurchaseData.getClassLoaderString(in);
		bd.hiIncome = FundsPurchaseData.getClassLoaderString(in);
		bd.ourFund = FundsPurchaseData.getClassLoaderString(in);
		// Each cast fails if the value at this position is of another type.
		bd.requestFI000403 = FundsPurchaseData.getClassLoaderFI000403(in);
		bd.requestFI000405 = FundsPurchaseData.getClassLoaderFI000405(in);
		bd.requestFI000407 = FundsPurchaseData.getClassLoaderFI000407(in);
		
		return bd;
	}

	public FundsPurchaseData[] newArray(int size) {
		return new FundsPurchaseData[size];
	}
}
