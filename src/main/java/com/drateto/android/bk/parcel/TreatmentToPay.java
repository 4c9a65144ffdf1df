/*
 * Parcels an account, a clinic date and the patient's own amount as three Strings written with
 * writeValue. TreatmentToPayCreator reads them back by position, so their order here is fixed and
 * both sides must change together.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class TreatmentToPay implements Parcelable {

	static String getClassLoaderString(Parcel in){
		return (String)in.readValue(TreatmentToPay.class.getClassLoader());
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(accountId);
		dest.writeValue(clinicDate);
		dest.writeValue(patientOwnAmount);
	}
	/**
	 * Returns 0 as the contents bitmask; no file descriptors are contained.
	 */
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator CREATOR = new TreatmentToPayCreator();

	/**帳號
	 * */
	public String accountId;

	/**就醫日期
	 * */
	public String clinicDate;

	/**病患自負金額
	 * */
	public String patientOwnAmount;

}
