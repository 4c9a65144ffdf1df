/*
 * Rebuilds a FundsStoreDetailData from a Parcel by reading nineteen strings in the order
 * writeToParcel wrote them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class FundsStoreDetailDataCreator implements Parcelable.Creator {

	/**
	 * Each call consumes one value and moves the parcel's read position forward. The order of the
	 * assignments below is therefore the contract with writeToParcel.
	 */
	public FundsStoreDetailData createFromParcel(Parcel in) {
		FundsStoreDetailData data = new FundsStoreDetailData();

		data.fundCode = FundsStoreDetailData.getClassLoaderString(in);
		data.fundName = FundsStoreDetailData.getClassLoaderString(in);
		data.investType = FundsStoreDetailData.getClassLoaderString(in);
		data.investDesc = FundsStoreDetailData.getClassLoaderString(in);
		data.iNCurrency = FundsStoreDetailData.getClassLoaderString(in);
		data.invenAmount = FundsStoreDetailData.getClassLoaderString(in);
		data.reward = FundsStoreDetailData.getClassLoaderString(in);
		data.riskRank = FundsStoreDetailData.getClassLoaderString(in);
		data.enrollDate = FundsStoreDetailData.getClassLoaderString(in);
		data.transCode = FundsStoreDetailData.getClassLoaderString(in);
		data.refRate = FundsStoreDetailData.getClassLoaderString(in);
		data.unit = FundsStoreDetailData.getClassLoaderString(in);
		data.netValueDate = FundsStoreDetailData.getClassLoaderString(in);
		data.refNetValue = FundsStoreDetailData.getClassLoaderString(in);
		data.refAmount = FundsStoreDetailData.getClassLoaderString(in);
		// These three reads sit between refAmount and refProfit because that is where the writes
		// put them. Moving one here without moving its write would shift values into neighbouring
		// fields.
		data.addIntAmount = FundsStoreDetailData.getClassLoaderString(in);
		data.aheadAmount = FundsStoreDetailData.getClassLoaderString(in);
		data.onTheWayPrice = FundsStoreDetailData.getClassLoaderString(in);
		// After the nineteenth read the parcel is positioned just past this object.
		data.refProfit = FundsStoreDetailData.getClassLoaderString(in);
		
		return data;
	}

	/**
	 * Returns an array of the requested length with every slot null. A negative size throws
	 * NegativeArraySizeException.
	 */
	public FundsStoreDetailData[] newArray(int size) {
		return new FundsStoreDetailData[size];
	}
}
