package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignTransferDetailCreator implements Parcelable.Creator<ForeignToForeignData> {

	/**
	 * Reads sixteen values in fixed order, first through sixteenth. Adding, removing or reordering
	 * a field here without the same change on the writing side misaligns every field after it.
	 */
	public ForeignToForeignData createFromParcelData(Parcel pc) {
		ForeignToForeignData data = new ForeignToForeignData();
		data.trnsfrOutAccnt = ForeignToForeignData.readValue(pc);
		data.trnsfrOutCurr = ForeignToForeignData.readValue(pc);
		data.trnsfrOutAmount = ForeignToForeignData.readValue(pc);
		data.trnsfrInAccnt = ForeignToForeignData.readValue(pc);
		data.trnsfrInCurr = ForeignToForeignData.readValue(pc);
		data.trnsfrInAmount = ForeignToForeignData.readValue(pc);
		data.trnsfrOutRate = ForeignToForeignData.readValue(pc);
		data.trnsfrInRate = ForeignToForeignData.readValue(pc);
		data.rate = ForeignToForeignData.readValue(pc);
		data.payeeName = ForeignToForeignData.readValue(pc);
		data.businessType = ForeignToForeignData.readValue(pc);
		data.trnsToken = ForeignToForeignData.readValue(pc);
		data.trnsfrInId = ForeignToForeignData.readValue(pc);
		data.trnsInSetType = ForeignToForeignData.readValue(pc);
		data.bankCode = ForeignToForeignData.readValue(pc);
		data.transCode = ForeignToForeignData.readValue(pc);
		return data;
	}

	/**
	 * Array slots start as null; the framework fills them one by one.
	 */
	public ForeignToForeignData[] createArray(int size) {
		return new ForeignToForeignData[size];
	}

	@Override
	public ForeignToForeignData createFromParcel(Parcel pc) {
		// Framework entry point; all reading happens in createFromParcelData.
		return createFromParcelData(pc);
	}

	@Override
	public ForeignToForeignData[] newArray(int size) {
		return createArray(size);
	}
}
