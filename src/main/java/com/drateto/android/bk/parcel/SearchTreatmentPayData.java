/*
 * Holds a customer id, a date range, a hospital id, a branch id and one nested
 * TreatmentPayListData. writeValue parcels them in that order, and SearchTreatmentPayDataCreator
 * reads them back in the same order.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTreatmentPayData implements Parcelable {

	public String				custId;
	public String				startDate;
	public String				endDate;
	/**
	 * These defaults apply only to new instances. An unparcelled instance takes the written
	 * values, so a field set to null before writing stays null.
	 */
	public String				hospitalId	= "NTUH";
	public String				branchId	= "T0";
	public TreatmentPayListData	eachPayment;

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(custId);
		dest.writeValue(startDate);
		dest.writeValue(endDate);
		dest.writeValue(hospitalId);
		dest.writeValue(branchId);
		dest.writeValue(eachPayment);
	}

	public SearchTreatmentPayData() {
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue(SearchTreatmentPayData.class.getClassLoader());
	}

	/**
	 * Passes this class's loader so readValue can resolve the nested object's class. A null
	 * written for eachPayment comes back as null.
	 */
	static TreatmentPayListData getClassLoaderTreatmentPayListData(Parcel in) {
		return (TreatmentPayListData) in.readValue(SearchTreatmentPayData.class.getClassLoader());
	}

	public static final Parcelable.Creator<SearchTreatmentPayData> CREATOR = new SearchTreatmentPayDataCreator();
}
