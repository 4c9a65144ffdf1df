/*
 * Rebuilds a CentralManageReportDetailData from a Parcel by reading its ten string fields in the
 * order writeToParcel wrote them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class CentralManageReportDetailDataCreator implements Parcelable.Creator {

	public CentralManageReportDetailData createFromParcel(Parcel in) {
		CentralManageReportDetailData data = new CentralManageReportDetailData();

		// Each call consumes one value and moves the read position forward. Ten reads mirror the
		// ten writes; reading more or fewer would leave the position wrong for anything written
		// after this object in the same parcel.
		data.caseId = CentralManageReportDetailData.getClassLoaderString(in);
		data.caseName = CentralManageReportDetailData.getClassLoaderString(in);
		data.investType = CentralManageReportDetailData.getClassLoaderString(in);
		data.investDesc = CentralManageReportDetailData.getClassLoaderString(in);
		data.iNCurrency = CentralManageReportDetailData.getClassLoaderString(in);
		data.refProfit = CentralManageReportDetailData.getClassLoaderString(in);
		data.reward = CentralManageReportDetailData.getClassLoaderString(in);
		data.enrollDate = CentralManageReportDetailData.getClassLoaderString(in);
		data.trustAcnt = CentralManageReportDetailData.getClassLoaderString(in);
		data.transCode = CentralManageReportDetailData.getClassLoaderString(in);
		
		return data;
	}

	/**
	 * Returns an array of the requested length with every slot null, for the platform to fill.
	 */
	public CentralManageReportDetailData[] newArray(int size) {
		return new CentralManageReportDetailData[size];
	}
}
