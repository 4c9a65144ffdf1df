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
		data.firstValue = ForeignToForeignData.readValue(pc);
		data.secondValue = ForeignToForeignData.readValue(pc);
		data.thirdValue = ForeignToForeignData.readValue(pc);
		data.fourthValue = ForeignToForeignData.readValue(pc);
		data.fifthValue = ForeignToForeignData.readValue(pc);
		data.sixthValue = ForeignToForeignData.readValue(pc);
		data.seventhValue = ForeignToForeignData.readValue(pc);
		data.eighthValue = ForeignToForeignData.readValue(pc);
		data.ninthValue = ForeignToForeignData.readValue(pc);
		data.tenthValue = ForeignToForeignData.readValue(pc);
		data.eleventhValue = ForeignToForeignData.readValue(pc);
		data.twelfthValue = ForeignToForeignData.readValue(pc);
		data.thirteenthValue = ForeignToForeignData.readValue(pc);
		data.fourteenthValue = ForeignToForeignData.readValue(pc);
		data.fifteenthValue = ForeignToForeignData.readValue(pc);
		data.sixteenthValue = ForeignToForeignData.readValue(pc);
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
