package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignTransferSummaryCreator reads back; written field by field in the creator's read order.
 */
public class ForeignTransferSummary implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignTransferSummaryCreator();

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
	// filled or read by the screens under these names
	public String fromAccount;
	public String transAmount;
	public String transCurrency;
	public String transPeriod;
	public String depositPeriod;
	public String dueDateMemo;
	public String interestType;
	public String trnsfrOutAccnt;
	public String trnsfrOutCurr;
	public String transfrTimes;
	public String maturityOption;
	public String transfrAmount;
	public String businessType;
	public String trnsToken;
	public String interestPayCycle;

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
	}
}
