/*
 * Rebuilds ForeignToForeignData objects from a Parcel for Android's Parcelable mechanism;
 * createFromParcel and newArray just delegate to the two public helpers.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignTransferDetailCreator implements Parcelable.Creator<ForeignToForeignData> {

	/**
	 * Reads sixteen values with ForeignToForeignData.readValue in a fixed order. A Parcel carries
	 * no field names, so this order must match the write order, or values land in the wrong
	 * fields.
	 */
	public ForeignToForeignData createFromParcelData(Parcel in) {
		ForeignToForeignData data = new ForeignToForeignData();
		data.trnsfrOutAccnt = ForeignToForeignData.readValue(in);
		data.trnsfrOutCurr = ForeignToForeignData.readValue(in);
		data.trnsfrOutAmount = ForeignToForeignData.readValue(in);
		data.trnsfrInAccnt = ForeignToForeignData.readValue(in);
		data.trnsfrInCurr = ForeignToForeignData.readValue(in);
		data.trnsfrInAmount = ForeignToForeignData.readValue(in);
		data.trnsfrOutRate = ForeignToForeignData.readValue(in);
		data.trnsfrInRate = ForeignToForeignData.readValue(in);
		data.rate = ForeignToForeignData.readValue(in);
		data.payeeName = ForeignToForeignData.readValue(in);
		data.businessType = ForeignToForeignData.readValue(in);
		data.trnsToken = ForeignToForeignData.readValue(in);
		data.trnsfrInId = ForeignToForeignData.readValue(in);
		data.trnsInSetType = ForeignToForeignData.readValue(in);
		data.bankCode = ForeignToForeignData.readValue(in);
		data.transCode = ForeignToForeignData.readValue(in);
		return data;
	}

	/**
	 * Returns an array of the given size whose elements are all null, as Parcelable.Creator
	 * expects.
	 */
	public ForeignToForeignData[] createArray(int size) {
		return new ForeignToForeignData[size];
	}

	@Override
	public ForeignToForeignData createFromParcel(Parcel in) {
		return createFromParcelData(in);
	}

	@Override
	public ForeignToForeignData[] newArray(int size) {
		return createArray(size);
	}
}
