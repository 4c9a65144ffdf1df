/*
 * Rebuilds a RecentFundsDetailData by reading its thirteen strings in write order.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class RecentFundsDetailDataCreator implements Parcelable.Creator<RecentFundsDetailData> {
	public RecentFundsDetailData createFromParcel(Parcel in) {
		RecentFundsDetailData data = new RecentFundsDetailData();
		data.search_period = RecentFundsDetailData.getClassLoaderString(in);
		data.fundCode = RecentFundsDetailData.getClassLoaderString(in);
		// fundName is read third to match writeToParcel. Following the declaration order instead
		// would put the fund name into riskRank, the risk rank into incomeState and the income
		// state into fundName.
		data.fundName = RecentFundsDetailData.getClassLoaderString(in);
		data.riskRank = RecentFundsDetailData.getClassLoaderString(in);
		data.incomeState = RecentFundsDetailData.getClassLoaderString(in);
		data.trustDate = RecentFundsDetailData.getClassLoaderString(in);
		data.currency1 = RecentFundsDetailData.getClassLoaderString(in);
		data.amount = RecentFundsDetailData.getClassLoaderString(in);
		data.terminateDate = RecentFundsDetailData.getClassLoaderString(in);
		data.terminateAmount = RecentFundsDetailData.getClassLoaderString(in);
		data.intAmt = RecentFundsDetailData.getClassLoaderString(in);
		data.onDate = RecentFundsDetailData.getClassLoaderString(in);
		data.payAmt = RecentFundsDetailData.getClassLoaderString(in);
		return data;
	}

	public RecentFundsDetailData[] newArray(int size) {
		return new RecentFundsDetailData[size];
	}
}
