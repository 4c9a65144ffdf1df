/*
 * Recreates ForeignTransferSummary objects from a Parcel; the overridden Creator methods delegate
 * to createFromParcelData and createArray.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignTransferSummaryCreator implements Parcelable.Creator<ForeignTransferSummary> {

	/**
	 * Ten values are read through ForeignTransferSummary.readValue in a set order that must match
	 * how they were written, since Parcel reads are positional.
	 */
	public ForeignTransferSummary createFromParcelData(Parcel pcl) {
		ForeignTransferSummary data = new ForeignTransferSummary();
		data.trnsfrOutAccnt = ForeignTransferSummary.readValue(pcl);
		data.trnsfrOutCurr = ForeignTransferSummary.readValue(pcl);
		data.transfrTimes = ForeignTransferSummary.readValue(pcl);
		data.transfrTimesDesc = ForeignTransferSummary.readValue(pcl);
		data.intrstRate = ForeignTransferSummary.readValue(pcl);
		data.dueDateMemo = ForeignTransferSummary.readValue(pcl);
		data.interestType = ForeignTransferSummary.readValue(pcl);
		data.transfrAmount = ForeignTransferSummary.readValue(pcl);
		data.businessType = ForeignTransferSummary.readValue(pcl);
		data.trnsToken = ForeignTransferSummary.readValue(pcl);
		return data;
	}

	/**
	 * Elements of the returned array are null.
	 */
	public ForeignTransferSummary[] createArray(int size) {
		return new ForeignTransferSummary[size];
	}

	@Override
	public ForeignTransferSummary createFromParcel(Parcel pcl) {
		return createFromParcelData(pcl);
	}

	@Override
	public ForeignTransferSummary[] newArray(int size) {
		return createArray(size);
	}
}
