package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignTransferDetailCreator reads back; written field by field in the creator's read order.
 */
public class ForeignToForeignData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignTransferDetailCreator();

	public String firstValue;
	public String secondValue;
	public String thirdValue;
	public String fourthValue;
	public String fifthValue;
	public String sixthValue;
	public String seventhValue;
	public String eighthValue;
	public String ninthValue;
	public String tenthValue;
	public String eleventhValue;
	public String twelfthValue;
	public String thirteenthValue;
	public String fourteenthValue;
	public String fifteenthValue;
	public String sixteenthValue;
	// filled or read by the screens under these names
	public String trnsfrOutAccnt;
	public String trnsfrOutCurr;
	public String trnsfrOutAmount;
	public String trnsfrInAccnt;
	public String trnsfrInCurr;
	public String trnsfrInAmount;
	public String trnsfrOutRate;
	public String trnsfrInRate;
	public String businessType;
	public String trnsToken;
	public String trnsfrInId;
	public String trnsInSetType;
	public String fromAccount;
	public String toAccount;
	public String fromExRate;
	public String toExRate;
	public String fromAmount;
	public String fromCurrency;
	public String toAmount;
	public String toCurrency;
	public String notes;
	public String outAccount;
	public String outCurrency;
	public String outAmount;
	public String inAccount;
	public String inCurrency;
	public String inAmount;
	public String outRate;
	public String inRate;
	public String rate;
	public String payeeName;
	public String payeeBankCode;
	public String payeeBranchCode;
	public String bankCode;
	public String transCode;

	static String readValue(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(firstValue);
		dest.writeString(secondValue);
		dest.writeString(thirdValue);
		dest.writeString(fourthValue);
		dest.writeString(fifthValue);
		dest.writeString(sixthValue);
		dest.writeString(seventhValue);
		dest.writeString(eighthValue);
		dest.writeString(ninthValue);
		dest.writeString(tenthValue);
		dest.writeString(eleventhValue);
		dest.writeString(twelfthValue);
		dest.writeString(thirteenthValue);
		dest.writeString(fourteenthValue);
		dest.writeString(fifteenthValue);
		dest.writeString(sixteenthValue);
	}
}
