package com.drateto.android.bk.mobilebank.LoanManage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that BorrowPeriodCreator reads back; written field by field in the creator's read order.
 */
public class BorrowPeriod implements Parcelable {
	public static final Parcelable.Creator CREATOR = new BorrowPeriodCreator();

	public String startDate;
	public String endDate;
	public String rate;
	public String capital;
	public String interest;
	public String breakPromiMoney;
	public String delayInter;
	public String totalAmount;
	public String sumAmount;
	public String issueSeq;

	static String readString(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		// 0: none of the fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must match BorrowPeriodCreator's reads field for field. Adding or moving a field
		// here needs the same change there. Null fields go through writeString as null.
		dest.writeString(startDate);
		dest.writeString(endDate);
		dest.writeString(rate);
		dest.writeString(capital);
		dest.writeString(interest);
		dest.writeString(breakPromiMoney);
		dest.writeString(delayInter);
		dest.writeString(totalAmount);
		dest.writeString(sumAmount);
		dest.writeString(issueSeq);
	}
}
