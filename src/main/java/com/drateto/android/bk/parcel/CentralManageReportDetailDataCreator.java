package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CentralManageReportDetailData from a parcel written by its writeToParcel.
 */
class CentralManageReportDetailDataCreator implements Parcelable.Creator {

	public CentralManageReportDetailData createFromParcel(Parcel in) {
		CentralManageReportDetailData bd = new CentralManageReportDetailData();

		// Each read consumes the next value in the parcel, so these ten lines must match the write
		// order from caseId to transCode exactly, or every later field shifts.
		bd.caseId = CentralManageReportDetailData.getClassLoaderString(in);
		bd.caseName = CentralManageReportDetailData.getClassLoaderString(in);
		bd.investType = CentralManageReportDetailData.getClassLoaderString(in);
		bd.investDesc = CentralManageReportDetailData.getClassLoaderString(in);
		bd.iNCurrency = CentralManageReportDetailData.getClassLoaderString(in);
		bd.refProfit = CentralManageReportDetailData.getClassLoaderString(in);
		bd.reward = CentralManageReportDetailData.getClassLoaderString(in);
		bd.enrollDate = CentralManageReportDetailData.getClassLoaderString(in);
		bd.trustAcnt = CentralManageReportDetailData.getClassLoaderString(in);
		bd.transCode = CentralManageReportDetailData.getClassLoaderString(in);
		
		return bd;
	}

	/**
	 * Returns an array of nulls of the requested size.
	 */
	public CentralManageReportDetailData[] newArray(int size) {
		return new CentralManageReportDetailData[size];
	}
}
