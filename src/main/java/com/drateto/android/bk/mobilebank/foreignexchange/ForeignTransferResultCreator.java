/*
 * Rebuilds a TwTransferReceipt from a Parcel for Android's Parcelable machinery. createFromParcel
 * and newArray pass straight to the public readFromParcel and createArray, so both routes create
 * receipts the same way.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignTransferResultCreator implements Parcelable.Creator<TwTransferReceipt> {

	@Override
	public TwTransferReceipt createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public TwTransferReceipt[] newArray(int size) {
		return createArray(size);
	}

	/**
	 * Parcel reads go by position: the eighteen strings are taken in this exact order, from
	 * serialNo to subTypeText. Any field that is added or moved must be written in the same order,
	 * or every later field shifts.
	 */
	public TwTransferReceipt readFromParcel(Parcel source) {
		TwTransferReceipt transferReceipt = new TwTransferReceipt();

		transferReceipt.serialNo = TwTransferReceipt.readString(source);
		transferReceipt.transferDate = TwTransferReceipt.readString(source);
		transferReceipt.transferTime = TwTransferReceipt.readString(source);
		transferReceipt.outAccount = TwTransferReceipt.readString(source);
		transferReceipt.outCurrency = TwTransferReceipt.readString(source);
		transferReceipt.outAmount = TwTransferReceipt.readString(source);
		transferReceipt.inBank = TwTransferReceipt.readString(source);
		transferReceipt.inAccount = TwTransferReceipt.readString(source);
		transferReceipt.inCurrency = TwTransferReceipt.readString(source);
		transferReceipt.inAmount = TwTransferReceipt.readString(source);
		transferReceipt.exchangeRate = TwTransferReceipt.readString(source);
		transferReceipt.fee = TwTransferReceipt.readString(source);
		transferReceipt.payeeName = TwTransferReceipt.readString(source);
		transferReceipt.remark = TwTransferReceipt.readString(source);
		transferReceipt.status = TwTransferReceipt.readString(source);
		transferReceipt.message = TwTransferReceipt.readString(source);
		transferReceipt.balance = TwTransferReceipt.readString(source);
		transferReceipt.subTypeText = TwTransferReceipt.readString(source);
		return transferReceipt;
	}

	/**
	 * Returns an array of the given size with every slot null.
	 */
	public TwTransferReceipt[] createArray(int size) {
		return new TwTransferReceipt[size];
	}

}
