/*
 * Rebuilds a SearchTreatmentPayData by reading its six values in the order writeToParcel wrote
 * them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class SearchTreatmentPayDataCreator implements Parcelable.Creator<SearchTreatmentPayData> {
	public SearchTreatmentPayData createFromParcel(Parcel in) {
		SearchTreatmentPayData data = new SearchTreatmentPayData();
		data.custId = SearchTreatmentPayData.getClassLoaderString(in);
		data.startDate = SearchTreatmentPayData.getClassLoaderString(in);
		data.endDate = SearchTreatmentPayData.getClassLoaderString(in);
		// These reads replace the hospitalId and branchId defaults set by the constructor with
		// whatever was written.
		data.hospitalId = SearchTreatmentPayData.getClassLoaderString(in);
		data.branchId = SearchTreatmentPayData.getClassLoaderString(in);
		data.eachPayment = SearchTreatmentPayData.getClassLoaderTreatmentPayListData(in);
		return data;
	}

	public SearchTreatmentPayData[] newArray(int size) {
		return new SearchTreatmentPayData[size];
	}
}
