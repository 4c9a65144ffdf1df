package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that SearchPeriodCreator reads back; written field by field in the creator's read order.
 */
public class DepositSearchData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new SearchPeriodCreator();

	public String account;
	public String accountName;
	public String currency;
	public String accountType;
	public String branch;
	public String startDate;
	public String endDate;

	static String readString(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Seven strings go out in declaration order. The creator must read them back in this same
		// order, since nothing in the parcel names or counts the fields.
		dest.writeString(account);
		dest.writeString(accountName);
		dest.writeString(currency);
		dest.writeString(accountType);
		dest.writeString(branch);
		dest.writeString(startDate);
		dest.writeString(endDate);
	}
}
