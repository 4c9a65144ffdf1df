package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignDepositParcelCreator reads back; written field by field in the creator's read order.
 */
public class ForeignDepositData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignDepositParcelCreator();

	public String trnsfrOutAccnt;
	public String trnsfrOutCurr;
	public String trnsfrOutAmount;
	public String trnsfrInAccnt;
	public String trnsfrInCurr;
	public String trnsfrInAmount;
	public String subTypeName;
	public String trnsfrRate;
	public String trnsfrCostRate;
	public String rate;
	public String shownRate;
	public String remark;
	public String bankCode;
	public String currencyCode;
	public String businessType;
	public String trnsToken;
	public String trnsInSetType;

	static String readValue(Parcel parcel) {
		// Reads one field. A null written by writeString comes back as null.
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// All 17 fields are written every time, null ones included. A creator that skips or
		// reorders one read shifts every later field, so swapping two reads gives each field the
		// other's value.
		dest.writeString(trnsfrOutAccnt);
		dest.writeString(trnsfrOutCurr);
		dest.writeString(trnsfrOutAmount);
		dest.writeString(trnsfrInAccnt);
		dest.writeString(trnsfrInCurr);
		dest.writeString(trnsfrInAmount);
		dest.writeString(subTypeName);
		dest.writeString(trnsfrRate);
		dest.writeString(trnsfrCostRate);
		dest.writeString(rate);
		dest.writeString(shownRate);
		dest.writeString(remark);
		dest.writeString(bankCode);
		dest.writeString(currencyCode);
		dest.writeString(businessType);
		dest.writeString(trnsToken);
		dest.writeString(trnsInSetType);
	}
}
