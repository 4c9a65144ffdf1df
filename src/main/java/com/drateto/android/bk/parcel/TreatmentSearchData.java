/*
 * Carries the four search inputs (customer id, person id, chart number, birthday) through a
 * Parcel. It writes them in the same order that TreatmentSearchDataCreator reads them back.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class TreatmentSearchData implements Parcelable {

	static String getClassLoaderString(Parcel in){
		return (String)in.readValue(TreatmentSearchData.class.getClassLoader());
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The empty-string defaults apply only to objects built directly. After unparcelling, each
		// field holds whatever was written, null included.
		dest.writeValue(custId);
		dest.writeValue(personId);
		dest.writeValue(chartNo);
		dest.writeValue(birthday);
	}
	/**
	 * Returns 0 as the contents bitmask; no file descriptors are written.
	 */
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator CREATOR = new TreatmentSearchDataCreator();

	/** CUST_ID**/
	public String custId = "";

	/** 身份證統編**/
	public String personId = "";

	/** 病歷號**/
	public String chartNo = "";

	/** 病人生日**/
	public String birthday = "";
}
