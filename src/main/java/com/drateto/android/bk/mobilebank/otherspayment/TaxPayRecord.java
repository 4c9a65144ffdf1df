package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tax payment receipt: the F7000101 reply fields and the paying account, shown by ResultOfTaxPayments.
 */
public class TaxPayRecord implements Parcelable {
	/**
	 * Unparcelling looks up this exact public static field named CREATOR, so its name and
	 * modifiers must stay as they are.
	 */
	public static final Parcelable.Creator CREATOR = new TaxPayRecordCreator();

	public String hostCodeMsg;
	public String trnsNo;
	public String trnsDateTime;
	public String recordDate;
	public String trnsfrAmount;
	public String trnsfrOutAccntBal;
	public String payCategory;
	public String payNo;
	public String payEndDate;
	public String taxInfo;
	public String trnsfrFee;

	static String readString(Parcel source) {
		return source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** Writes the fields in the order TaxPayRecordCreator reads them. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Parcel holds no names. A field added or moved here must move the same way in
		// TaxPayRecordCreator, or later fields are read shifted.
		dest.writeString(hostCodeMsg);
		dest.writeString(trnsNo);
		dest.writeString(trnsDateTime);
		dest.writeString(recordDate);
		dest.writeString(trnsfrAmount);
		dest.writeString(trnsfrOutAccntBal);
		dest.writeString(payCategory);
		dest.writeString(payNo);
		dest.writeString(payEndDate);
		dest.writeString(taxInfo);
		dest.writeString(trnsfrFee);
	}
}
