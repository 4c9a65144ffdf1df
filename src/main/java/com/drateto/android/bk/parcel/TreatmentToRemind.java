/*
 * Uses the same three-field layout as TreatmentToPay but is a separate Parcelable type, so its
 * CREATOR yields TreatmentToRemind. accountId, clinicDate and patientOwnAmount are written in the
 * order TreatmentToRemindCreator reads them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class TreatmentToRemind implements Parcelable {

	static String getClassLoaderString(Parcel in){
		return (String)in.readValue(TreatmentToRemind.class.getClassLoader());
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(accountId);
		dest.writeValue(clinicDate);
		dest.writeValue(patientOwnAmount);
	}
	/**
	 * Returns 0 as the contents bitmask; no special objects are written.
	 */
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator CREATOR = new TreatmentToRemindCreator();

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
