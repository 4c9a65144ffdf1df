package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable data that TransRecordCreator reads back; written field by field in the creator's read order.
 */
public class ForwardTransData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new TransRecordCreator();

	public String rowId;
	public String orderDate;
	public String orderNo;
	public String trnsfrDate;
	public String trnsfrOutAccnt;
	public String trnsfrInBank;
	public String trnsfrInAccnt;
	public String trnsfrAmount;
	public String notePayee;
	public String notePayer;
	public String status;
	public String statusDesc;
	public String remark;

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
		// TransRecordCreator reads these thirteen strings in the same sequence. Reordering or
		// adding one on only one side misaligns every later field.
		dest.writeString(rowId);
		dest.writeString(orderDate);
		dest.writeString(orderNo);
		dest.writeString(trnsfrDate);
		dest.writeString(trnsfrOutAccnt);
		dest.writeString(trnsfrInBank);
		dest.writeString(trnsfrInAccnt);
		dest.writeString(trnsfrAmount);
		dest.writeString(notePayee);
		dest.writeString(notePayer);
		dest.writeString(status);
		dest.writeString(statusDesc);
		dest.writeString(remark);
	}
}
