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
	public String savingsAccount;
	// filled or read by the screens under these names
	public String amount;
	public String setUpDate;
	public String dueDate;
	public String rateType;
	public String rate;
	public String countRateType;
	public String depositMonths;
	public String saveDepositWays;
	public String depositAccount;
	public String deferralAccount;
	public String savesWay;
	public String bookValue;
	public String fdAccNo;
	public String startAccountDay;
	public String endAccountDay;
	public String rateTypeDesc;
	public String interestType;
	public String interestTypeDesc;
	public String depositDay;
	public String autoTransCode;
	public String autoTransCodeDesc;
	public String mbAccNo;

	static String readString(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(account);
		dest.writeString(balance);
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
		dest.writeString(savingsAccount);
	}
}
