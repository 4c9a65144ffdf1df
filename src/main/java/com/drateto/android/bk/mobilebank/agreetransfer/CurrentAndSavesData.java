package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that CurrentAndSavesDataCreator reads back; written field by field in the creator's read order.
 */
public class CurrentAndSavesData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new CurrentAndSavesDataCreator();

	public String account;
	public String balance;
	public String startAccountDay;
	public String endAccountDay;
	public String rateType;
	public String rateTypeDesc;
	public String rate;
	public String interestType;
	public String interestTypeDesc;
	public String depositDay;
	public String autoTransCode;
	public String autoTransCodeDesc;
	public String savingsAccount;

	static String readString(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		// 0: the fields are plain strings.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// CurrentAndSavesDataCreator reads these thirteen strings in this order. Any change here
		// must be mirrored there, or later fields land in the wrong members.
		dest.writeString(account);
		dest.writeString(balance);
		dest.writeString(startAccountDay);
		dest.writeString(endAccountDay);
		dest.writeString(rateType);
		dest.writeString(rateTypeDesc);
		dest.writeString(rate);
		dest.writeString(interestType);
		dest.writeString(interestTypeDesc);
		dest.writeString(depositDay);
		dest.writeString(autoTransCode);
		dest.writeString(autoTransCodeDesc);
		dest.writeString(savingsAccount);
	}
}
