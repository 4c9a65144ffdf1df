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
	public String hostCode;
	public String hostCodeMsg;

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
		// TransferResultParcelCreator reads back these fourteen strings in this order. Keep both
		// sides in step when a field is added, dropped or moved.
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
		dest.writeString(hostCode);
		dest.writeString(hostCodeMsg);
	}
}
