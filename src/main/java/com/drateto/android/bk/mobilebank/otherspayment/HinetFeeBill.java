package com.drateto.android.bk.mobilebank.otherspayment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Chunghwa Telecom bill with its paying account, built by HinetFeePayClickListener and sent as F7000402.
 */
public class HinetFeeBill implements Parcelable {
	/**
	 * The platform finds the creator through this exact public static field named CREATOR.
	 * Renaming or removing it makes unparcelling fail.
	 */
	public static final Parcelable.Creator CREATOR = new HinetFeeBillCreator();

	public String customerNo;
	public String customerName;
	public String billType;
	public String subscriberNo;
	public String phoneNumber;
	public String dueDate;
	public String amount;
	public String contactNumber;
	public String checkCode;
	public String billPeriod;
	public String paymentAccount;
	public String trnsToken;
	public String businessType;
	public String payeeCode;
	public String branchCode;

	static String readString(Parcel source) {
		return source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** Writes the fields in the order HinetFeeBillCreator reads them. */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A field added or moved here must move the same way in HinetFeeBillCreator. A Parcel
		// holds no names, so any shift reads later values into the wrong fields.
		dest.writeString(customerNo);
		dest.writeString(customerName);
		dest.writeString(billType);
		dest.writeString(subscriberNo);
		dest.writeString(phoneNumber);
		dest.writeString(dueDate);
		dest.writeString(amount);
		dest.writeString(contactNumber);
		dest.writeString(checkCode);
		dest.writeString(billPeriod);
		dest.writeString(paymentAccount);
		dest.writeString(trnsToken);
		dest.writeString(businessType);
		dest.writeString(payeeCode);
		dest.writeString(branchCode);
	}
}
