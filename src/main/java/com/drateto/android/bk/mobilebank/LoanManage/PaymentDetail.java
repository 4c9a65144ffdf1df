package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that PaymentDetailCreator reads back; written field by field in the creator's read order.
 */
public class PaymentDetail implements Parcelable {
	public static final Parcelable.Creator CREATOR = new PaymentDetailCreator();

	public String borrowAccount;
	public String accountName;
	public String serialNo;
	public String trxType;
	public String trnsfrOutAccnt;
	public String trnsfrAmount;
	public String businessType;
	public String trnsToken;
	public String payType;
	public String issueSeq;
	public String originalDebit;
	public String nowDebit;
	public String bankCode;
	public String branchCode;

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
		// PaymentDetailCreator reads these fourteen strings in exactly this order. Inserting,
		// removing or swapping one shifts every later field on the reading side.
		dest.writeString(borrowAccount);
		dest.writeString(accountName);
		dest.writeString(serialNo);
		dest.writeString(trxType);
		dest.writeString(trnsfrOutAccnt);
		dest.writeString(trnsfrAmount);
		dest.writeString(businessType);
		dest.writeString(trnsToken);
		dest.writeString(payType);
		dest.writeString(issueSeq);
		dest.writeString(originalDebit);
		dest.writeString(nowDebit);
		dest.writeString(bankCode);
		dest.writeString(branchCode);
	}
}
