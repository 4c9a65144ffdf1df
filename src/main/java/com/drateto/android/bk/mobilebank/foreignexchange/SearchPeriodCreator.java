/*
 * Recreates a DepositSearchData from a Parcel; the framework entry points pass straight to
 * readFromParcel and createArray.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class SearchPeriodCreator implements Parcelable.Creator<DepositSearchData> {

	@Override
	public DepositSearchData createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public DepositSearchData[] newArray(int size) {
		return createArray(size);
	}

	/**
	 * Reads seven strings by position, from account through endDate, so this order must match the
	 * order in which they were written into the parcel.
	 */
	public DepositSearchData readFromParcel(Parcel source) {
		DepositSearchData searchData = new DepositSearchData();
		searchData.account = DepositSearchData.readString(source);
		searchData.accountName = DepositSearchData.readString(source);
		searchData.currency = DepositSearchData.readString(source);
		searchData.accountType = DepositSearchData.readString(source);
		searchData.branch = DepositSearchData.readString(source);
		searchData.startDate = DepositSearchData.readString(source);
		searchData.endDate = DepositSearchData.readString(source);

		return searchData;
	}

	/**
	 * Returns an array of the requested size whose slots start out null.
	 */
	public DepositSearchData[] createArray(int size) {
		return new DepositSearchData[size];
	}

}
