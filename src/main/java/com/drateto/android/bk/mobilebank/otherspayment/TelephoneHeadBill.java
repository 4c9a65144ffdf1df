package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The head of the F7000401 reply (HinetFeeList).
 */
public class TelephoneHeadBill implements Parcelable {
	public static final Parcelable.Creator CREATOR = new TelephoneHeadBillCreator();

	public String subscriberNo;
	public String customerName;
	public String billType;
	public String branchCode;

	static String readString(Parcel source) {
		return source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** Writes the fields in the order TelephoneHeadBillCreator reads them. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Adding or reordering a field needs the same change in TelephoneHeadBillCreator, or later
		// fields are read into the wrong members.
		dest.writeString(subscriberNo);
		dest.writeString(customerName);
		dest.writeString(billType);
		dest.writeString(branchCode);
	}
}
