package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignRateDataCreator reads back; written field by field in the creator's read order.
 */
public class ForeignRateData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignRateDataCreator();

	public String title;
	public String trnsfrOutAccnt;
	public String trnsfrOutCurr;
	public String trnsfrOutAmount;
	public String trnsfrInAccnt;
	public String trnsfrInCurr;
	public String trnsfrInAmount;
	public String trnsfrOutRate;
	public String trnsfrInRate;
	public String note;
	public String businessType;
	public String trnsfrRate;
	public String trnsToken;
	public String trnsfrCostRate;
	public String trnsfrInId;
	public String trnsInSetType;
	public String rate;
	public String hostCode;
	public String trnsRsltCode;
	public String trnsNo;
	public String trnsDateTime;
	public String hostCodeMsg;
	public String trnsfrOutAccntBal;

	/**
	 * Reads one string. A null written here reads back as null.
	 */
	static String readString(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 23 strings go out in declaration order, title first and trnsfrOutAccntBal last. The
		// creator reads them back by position alone.
		dest.writeString(title);
		dest.writeString(trnsfrOutAccnt);
		dest.writeString(trnsfrOutCurr);
		dest.writeString(trnsfrOutAmount);
		dest.writeString(trnsfrInAccnt);
		dest.writeString(trnsfrInCurr);
		dest.writeString(trnsfrInAmount);
		dest.writeString(trnsfrOutRate);
		dest.writeString(trnsfrInRate);
		dest.writeString(note);
		dest.writeString(businessType);
		dest.writeString(trnsfrRate);
		dest.writeString(trnsToken);
		dest.writeString(trnsfrCostRate);
		dest.writeString(trnsfrInId);
		dest.writeString(trnsInSetType);
		dest.writeString(rate);
		dest.writeString(hostCode);
		dest.writeString(trnsRsltCode);
		dest.writeString(trnsNo);
		dest.writeString(trnsDateTime);
		dest.writeString(hostCodeMsg);
		// This is the last write, so its read must also stay last in the creator. Adding a write
		// before it moves the balance into another field's slot.
		dest.writeString(trnsfrOutAccntBal);
	}
}
