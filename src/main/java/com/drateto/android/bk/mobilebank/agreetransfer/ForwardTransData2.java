package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that TransferResultParcelCreator reads back; written field by field in the creator's read order.
 */
public class ForwardTransData2 implements Parcelable {
	public static final Parcelable.Creator CREATOR = new TransferResultParcelCreator();

	public String transferNo;
	public String transferTime;
	public String transferDate;
	public String outAccount;
	public String inBankCode;
	public String inBankName;
	public String inAccount;
	public String amount;
	public String fee;
	public String balance;
	public String payerNote;
	public String payeeNote;
	// filled or read by the screens under these names
	public String transTime;
	public String fromAccount;
	public String toBank;
	public String toAccount;
	public String receiverNotes;
	public String hostCode;
	public String hostCodeMsg;
	public String resultCode;
	public String message;
	public String transactionTime;
	public String transferOutAccount;
	public String transferInBank;
	public String transferInAccount;
	public String transferAmount;
	public String tenthValue;
	public String ninthValue;
	public String transactionNo;

	static String readString(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(transferNo);
		dest.writeString(transferTime);
		dest.writeString(transferDate);
		dest.writeString(outAccount);
		dest.writeString(inBankCode);
		dest.writeString(inBankName);
		dest.writeString(inAccount);
		dest.writeString(amount);
		dest.writeString(fee);
		dest.writeString(balance);
		dest.writeString(payerNote);
		dest.writeString(payeeNote);
	}
}
