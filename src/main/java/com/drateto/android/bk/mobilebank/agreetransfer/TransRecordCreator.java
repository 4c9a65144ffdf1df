/*
 * Rebuilds ForwardTransData objects from a Parcel for Android's Parcelable machinery, with the two
 * interface methods handing off to typed helpers.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

class TransRecordCreator implements Parcelable.Creator {
	public ForwardTransData readFromParcel(Parcel parcel) {
		// Reads thirteen strings in a fixed order, rowId through remark. The sequence must match
		// the order the parcel was written in, or every later field shifts into the wrong member.
		ForwardTransData data = new ForwardTransData();
        data.rowId = ForwardTransData.readString(parcel);
        data.orderDate = ForwardTransData.readString(parcel);
        data.orderNo = ForwardTransData.readString(parcel);
        data.trnsfrDate = ForwardTransData.readString(parcel);
        data.trnsfrOutAccnt = ForwardTransData.readString(parcel);
        data.trnsfrInBank = ForwardTransData.readString(parcel);
        data.trnsfrInAccnt = ForwardTransData.readString(parcel);
        data.trnsfrAmount = ForwardTransData.readString(parcel);
        data.notePayee = ForwardTransData.readString(parcel);
        data.notePayer = ForwardTransData.readString(parcel);
        data.status = ForwardTransData.readString(parcel);
        data.statusDesc = ForwardTransData.readString(parcel);
        data.remark = ForwardTransData.readString(parcel);
        return data;
	}

	/**
	 * Returns an array of nulls of the given size, as Parcelable.Creator expects.
	 */
	public ForwardTransData[] createArray(int size) {
		return new ForwardTransData[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
}
