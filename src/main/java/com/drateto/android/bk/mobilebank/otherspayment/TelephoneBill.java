package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bill row of the F7000401 reply (HinetFeeList).
 */
public class TelephoneBill implements Parcelable {
	public static final Parcelable.Creator CREATOR = new TelephoneBillCreator();

	public String phoneNumber;
	public String billPeriod;
	public String contactNumber;
	public String dueDate;
	public String amount;
	public String checkCode;
	public String payeeCode;

	static String readString(Parcel source) {
		return source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** Writes the fields in the order TelephoneBillCreator reads them. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Adding or reordering a field needs the same change in TelephoneBillCreator. Otherwise
		// every field after it gets its neighbour's value.
		dest.writeString(phoneNumber);
		dest.writeString(billPeriod);
		dest.writeString(contactNumber);
		dest.writeString(dueDate);
		dest.writeString(amount);
		dest.writeString(checkCode);
		dest.writeString(payeeCode);
	}
}
