package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that ForeignTransferResultCreator reads back; written field by field in the creator's read order.
 */
public class TwTransferReceipt implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ForeignTransferResultCreator();

	public String serialNo;
	public String transferDate;
	public String transferTime;
	public String outAccount;
	public String outCurrency;
	public String outAmount;
	public String inBank;
	public String inAccount;
	public String inCurrency;
	public String inAmount;
	public String exchangeRate;
	public String fee;
	public String payeeName;
	public String remark;
	public String status;
	public String message;
	public String balance;
	public String subTypeText;

	/**
	 * Reads one string. Null stays null.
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
		// 18 strings go out in declaration order, serialNo first and subTypeText last. The creator
		// reads by position only, so dropping one write here makes each later read take the next
		// field's value.
		dest.writeString(serialNo);
		dest.writeString(transferDate);
		dest.writeString(transferTime);
		dest.writeString(outAccount);
		dest.writeString(outCurrency);
		dest.writeString(outAmount);
		dest.writeString(inBank);
		dest.writeString(inAccount);
		dest.writeString(inCurrency);
		dest.writeString(inAmount);
		dest.writeString(exchangeRate);
		dest.writeString(fee);
		dest.writeString(payeeName);
		dest.writeString(remark);
		dest.writeString(status);
		dest.writeString(message);
		dest.writeString(balance);
		dest.writeString(subTypeText);
	}
}
