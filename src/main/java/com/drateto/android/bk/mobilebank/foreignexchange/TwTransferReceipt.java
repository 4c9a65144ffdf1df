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
	// filled or read by the screens under these names
	public String resultCode;
	public String resultMessage;
	public String transactionTime;
	public String fromAccount;
	public String toAccount;
	public String fromCurrency;
	public String balance;
	public String fromAmount;
	public String toCurrency;
	public String toAmount;
	public String propertyDescription;
	public String notes;
	public String trnsRsltCode;
	public String hostCodeMsg;
	public String trnsDateTime;
	public String trnsfrOutAccnt;
	public String trnsfrInAccnt;
	public String trnsfrOutCurr;
	public String trnsfrOutAmount;
	public String trnsfrInCurr;
	public String trnsfrInAmount;
	public String trnsfrRate;
	public String trnsfrOutAccntBal;
	public String subTypeText;
	public String note;

	static String readString(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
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
	}
}
