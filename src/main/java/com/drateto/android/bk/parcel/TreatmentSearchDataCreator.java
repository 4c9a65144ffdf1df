/*
 * Recreates TreatmentSearchData from a Parcel, reading custId, personId, chartNo and birthday in
 * exactly the order writeToParcel wrote them. The constructor's empty-string defaults are replaced
 * by the parcelled values, including any nulls.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class TreatmentSearchDataCreator implements Parcelable.Creator {

	@Override
	public TreatmentSearchData createFromParcel(Parcel source) {
		TreatmentSearchData data = new TreatmentSearchData();
		data.custId = TreatmentSearchData.getClassLoaderString(source);
		data.personId = TreatmentSearchData.getClassLoaderString(source);
		data.chartNo = TreatmentSearchData.getClassLoaderString(source);
		data.birthday = TreatmentSearchData.getClassLoaderString(source);
		return data;
	}

	@Override
	public TreatmentSearchData[] newArray(int size) {
		return new TreatmentSearchData[size];
	}

}
