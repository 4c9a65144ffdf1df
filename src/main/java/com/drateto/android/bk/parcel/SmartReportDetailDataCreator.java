/*
 * Rebuilds a SmartReportDetailData by reading its eleven strings in the order writeToParcel wrote
 * them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class SmartReportDetailDataCreator implements Parcelable.Creator<SmartReportDetailData> {
	public SmartReportDetailData createFromParcel(Parcel in) {
		// All eleven fields are strings, so a reordering would not fail any cast. It would instead
		// silently put values into the wrong fields; swapping the spoint1T and spoint2T reads, for
		// example, would exchange those two values on every round trip.
		SmartReportDetailData data = new SmartReportDetailData();

		data.fundCode = SmartReportDetailData.getClassLoaderString(in);
		data.fundName = SmartReportDetailData.getClassLoaderString(in);
		data.enrollDate = SmartReportDetailData.getClassLoaderString(in);
		data.inCurrency = SmartReportDetailData.getClassLoaderString(in);
		data.spoint1T = SmartReportDetailData.getClassLoaderString(in);
		data.spoint2T = SmartReportDetailData.getClassLoaderString(in);
		data.invenAmountT = SmartReportDetailData.getClassLoaderString(in);
		data.refProfitT = SmartReportDetailData.getClassLoaderString(in);
		data.rewardT = SmartReportDetailData.getClassLoaderString(in);
		data.trustAcnt = SmartReportDetailData.getClassLoaderString(in);
		data.transCode = SmartReportDetailData.getClassLoaderString(in);
		return data;
	}

	public SmartReportDetailData[] newArray(int size) {
		return new SmartReportDetailData[size];
	}
}
