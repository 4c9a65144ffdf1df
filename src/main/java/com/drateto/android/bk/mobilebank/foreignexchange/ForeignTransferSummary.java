package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignTransferSummaryCreator reads back; written field by field in the creator's read order.
 */
public class ForeignTransferSummary implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignTransferSummaryCreator();

	public String trnsfrOutAccnt;
	public String trnsfrOutCurr;
	public String transfrTimes;
	public String transfrTimesDesc;
	public String intrstRate;
	public String dueDateMemo;
	public String interestType;
	public String transfrAmount;
	public String businessType;
	public String trnsToken;

	/**
	 * Reads one string. Null comes back as null.
	 */
	static String readValue(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 10 strings go out, trnsfrOutAccnt first and trnsToken last. The creator must read them
		// in this order, as the parcel holds no field names.
		dest.writeString(trnsfrOutAccnt);
		dest.writeString(trnsfrOutCurr);
		dest.writeString(transfrTimes);
		dest.writeString(transfrTimesDesc);
		dest.writeString(intrstRate);
		dest.writeString(dueDateMemo);
		dest.writeString(interestType);
		dest.writeString(transfrAmount);
		dest.writeString(businessType);
		dest.writeString(trnsToken);
	}
}
