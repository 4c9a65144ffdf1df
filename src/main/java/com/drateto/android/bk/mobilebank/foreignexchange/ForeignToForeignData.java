package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignTransferDetailCreator reads back; written field by field in the creator's read order.
 */
public class ForeignToForeignData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignTransferDetailCreator();

	public String trnsfrOutAccnt;
	public String trnsfrOutCurr;
	public String trnsfrOutAmount;
	public String trnsfrInAccnt;
	public String trnsfrInCurr;
	public String trnsfrInAmount;
	public String trnsfrOutRate;
	public String trnsfrInRate;
	public String rate;
	public String payeeName;
	public String businessType;
	public String trnsToken;
	public String trnsfrInId;
	public String trnsInSetType;
	public String bankCode;
	public String transCode;
	// filled from screen fields that nothing sets yet; not parceled
	public String payeeBankCode;
	public String payeeBranchCode;

	/**
	 * Reads one string. Null stays null.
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
		// 16 of the 18 fields are written, in declaration order up to transCode.
		dest.writeString(trnsfrOutAccnt);
		dest.writeString(trnsfrOutCurr);
		dest.writeString(trnsfrOutAmount);
		dest.writeString(trnsfrInAccnt);
		dest.writeString(trnsfrInCurr);
		dest.writeString(trnsfrInAmount);
		dest.writeString(trnsfrOutRate);
		dest.writeString(trnsfrInRate);
		dest.writeString(rate);
		dest.writeString(payeeName);
		dest.writeString(businessType);
		dest.writeString(trnsToken);
		dest.writeString(trnsfrInId);
		dest.writeString(trnsInSetType);
		dest.writeString(bankCode);
		// payeeBankCode and payeeBranchCode are not written, so an object rebuilt from the parcel
		// cannot carry them. Writing them needs matching reads in the creator at the same
		// positions.
		dest.writeString(transCode);
	}
}
