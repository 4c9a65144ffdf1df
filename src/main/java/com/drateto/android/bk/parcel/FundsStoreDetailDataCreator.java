package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FundsStoreDetailData from the nineteen values written by writeToParcel.
 */
class FundsStoreDetailDataCreator implements Parcelable.Creator {

	public FundsStoreDetailData createFromParcel(Parcel in) {
		FundsStoreDetailData bd = new FundsStoreDetailData();

		// The reads depend only on position, so this list must match the write order; a missing
		// read leaves every later field off by one.
		bd.fundCode = FundsStoreDetailData.getClassLoaderString(in);
		bd.fundName = FundsStoreDetailData.getClassLoaderString(in);
		bd.investType = FundsStoreDetailData.getClassLoaderString(in);
		bd.investDesc = FundsStoreDetailData.getClassLoaderString(in);
		bd.iNCurrency = FundsStoreDetailData.getClassLoaderString(in);
		bd.invenAmount = FundsStoreDetailData.getClassLoaderString(in);
		bd.reward = FundsStoreDetailData.getClassLoaderString(in);
		bd.riskRank = FundsStoreDetailData.getClassLoaderString(in);
		bd.enrollDate = FundsStoreDetailData.getClassLoaderString(in);
		bd.transCode = FundsStoreDetailData.getClassLoaderString(in);
		bd.refRate = FundsStoreDetailData.getClassLoaderString(in);
		bd.unit = FundsStoreDetailData.getClassLoaderString(in);
		bd.netValueDate = FundsStoreDetailData.getClassLoaderString(in);
		bd.refNetValue = FundsStoreDetailData.getClassLoaderString(in);
		bd.refAmount = FundsStoreDetailData.getClassLoaderString(in);
		bd.addIntAmount = FundsStoreDetailData.getClassLoaderString(in);
		bd.aheadAmount = FundsStoreDetailData.getClassLoaderString(in);
		bd.onTheWayPrice = FundsStoreDetailData.getClassLoaderString(in);
		bd.refProfit = FundsStoreDetailData.getClassLoaderString(in);
		
		return bd;
	}

	/**
	 * Returns an array of nulls of the requested size.
	 */
	public FundsStoreDetailData[] newArray(int size) {
		return new FundsStoreDetailData[size];
	}
}
