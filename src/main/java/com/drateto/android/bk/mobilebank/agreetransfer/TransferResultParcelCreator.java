package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ForwardTransData2 from a Parcel.
 */
class TransferResultParcelCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel in) {
		return readFromParcel(in);
	}

	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}

	/**
	 * The twelve fields are read in a fixed order, which must match the order they are written in
	 * exactly, or values shift into the wrong fields.
	 */
	public ForwardTransData2 readFromParcel(Parcel in) {
		ForwardTransData2 obj = new ForwardTransData2();
		obj.transferNo = ForwardTransData2.readString(in);
		obj.transferTime = ForwardTransData2.readString(in);
		obj.transferDate = ForwardTransData2.readString(in);
		obj.outAccount = ForwardTransData2.readString(in);
		obj.inBankCode = ForwardTransData2.readString(in);
		obj.inBankName = ForwardTransData2.readString(in);
		obj.inAccount = ForwardTransData2.readString(in);
		obj.amount = ForwardTransData2.readString(in);
		obj.fee = ForwardTransData2.readString(in);
		obj.balance = ForwardTransData2.readString(in);
		obj.payerNote = ForwardTransData2.readString(in);
		obj.payeeNote = ForwardTransData2.readString(in);
		obj.hostCode = ForwardTransData2.readString(in);
		obj.hostCodeMsg = ForwardTransData2.readString(in);
		return obj;
	}

	public ForwardTransData2[] createArray(int size) {
		return new ForwardTransData2[size];
	}
}
