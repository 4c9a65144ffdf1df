/*
 * Rebuilds ForeignDepositData objects from a Parcel for Android's Parcelable machinery;
 * createFromParcel and newArray are the Creator entry points and forward to the typed
 * readFromParcel and allocateArray.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignDepositParcelCreator implements Parcelable.Creator {
	// Values are read back in the order they were written to the parcel
	public ForeignDepositData readFromParcel(Parcel parcel) {
		// Each field is read with ForeignDepositData.readValue, one after another; a field added,
		// removed or moved here must change at the same position on the writing side, or every
		// later field takes its neighbour's value.
		ForeignDepositData data = new ForeignDepositData();
		data.trnsfrOutAccnt = ForeignDepositData.readValue(parcel);
		data.trnsfrOutCurr = ForeignDepositData.readValue(parcel);
		data.trnsfrOutAmount = ForeignDepositData.readValue(parcel);
		data.trnsfrInAccnt = ForeignDepositData.readValue(parcel);
		data.trnsfrInCurr = ForeignDepositData.readValue(parcel);
		data.trnsfrInAmount = ForeignDepositData.readValue(parcel);
		data.subTypeName = ForeignDepositData.readValue(parcel);
		data.trnsfrRate = ForeignDepositData.readValue(parcel);
		data.trnsfrCostRate = ForeignDepositData.readValue(parcel);
		data.rate = ForeignDepositData.readValue(parcel);
		data.shownRate = ForeignDepositData.readValue(parcel);
		data.remark = ForeignDepositData.readValue(parcel);
		data.bankCode = ForeignDepositData.readValue(parcel);
		data.currencyCode = ForeignDepositData.readValue(parcel);
		data.businessType = ForeignDepositData.readValue(parcel);
		data.trnsToken = ForeignDepositData.readValue(parcel);
		data.trnsInSetType = ForeignDepositData.readValue(parcel);
		return data;
	}

	/**
	 * Returns an array of nulls of the requested length, as Parcelable.Creator.newArray expects.
	 */
	public ForeignDepositData[] allocateArray(int size) {
		return new ForeignDepositData[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readFromParcel(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return allocateArray(size);
	}
}
