/*
 * Parcelable creator that rebuilds ForwardTransData2 from a Parcel. It reads fourteen strings
 * through ForwardTransData2.readString in a fixed order, so the writing side must use the same
 * order. It also supplies correctly typed arrays for Parcel array handling.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

class TransferResultParcelCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		// Delegates to the typed reader; the framework sees only Object.
		return readFromParcel(in);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	/**
	 * Each read consumes the next string in the parcel, so reordering these lines shifts every
	 * later field.
	 */
	public ForwardTransData2 readFromParcel(Parcel in) {
		ForwardTransData2 data = new ForwardTransData2();
		data.transferNo = ForwardTransData2.readString(in);
		data.transferTime = ForwardTransData2.readString(in);
		data.transferDate = ForwardTransData2.readString(in);
		data.outAccount = ForwardTransData2.readString(in);
		data.inBankCode = ForwardTransData2.readString(in);
		data.inBankName = ForwardTransData2.readString(in);
		data.inAccount = ForwardTransData2.readString(in);
		data.amount = ForwardTransData2.readString(in);
		data.fee = ForwardTransData2.readString(in);
		data.balance = ForwardTransData2.readString(in);
		data.payerNote = ForwardTransData2.readString(in);
		data.payeeNote = ForwardTransData2.readString(in);
		data.hostCode = ForwardTransData2.readString(in);
		data.hostCodeMsg = ForwardTransData2.readString(in);
		return data;
	}

	/**
	 * Returns an array of null slots of the requested size, typed as ForwardTransData2.
	 */
	public ForwardTransData2[] createArray(int size) {
		return new ForwardTransData2[size];
	}
}
