package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for ForeignDepositData; it must read the same seventeen values, in the same
 * order, as the data class writes them.
 */
class ForeignDepositParcelCreator implements Parcelable.Creator {
	// Values are read back in the order they were written to the parcel
	public ForeignDepositData readFromParcel(Parcel parcel) {
		ForeignDepositData data = new ForeignDepositData();
		// Each read advances the parcel position, so swapping two lines silently shifts every
		// later field.
		data.firstValue = ForeignDepositData.readValue(parcel);
		data.secondValue = ForeignDepositData.readValue(parcel);
		data.thirdValue = ForeignDepositData.readValue(parcel);
		data.fourthValue = ForeignDepositData.readValue(parcel);
		data.fifthValue = ForeignDepositData.readValue(parcel);
		data.sixthValue = ForeignDepositData.readValue(parcel);
		data.seventhValue = ForeignDepositData.readValue(parcel);
		data.eighthValue = ForeignDepositData.readValue(parcel);
		data.ninthValue = ForeignDepositData.readValue(parcel);
		data.tenthValue = ForeignDepositData.readValue(parcel);
		data.eleventhValue = ForeignDepositData.readValue(parcel);
		data.twelfthValue = ForeignDepositData.readValue(parcel);
		data.thirteenthValue = ForeignDepositData.readValue(parcel);
		data.fourteenthValue = ForeignDepositData.readValue(parcel);
		data.fifteenthValue = ForeignDepositData.readValue(parcel);
		data.sixteenthValue = ForeignDepositData.readValue(parcel);
		data.seventeenthValue = ForeignDepositData.readValue(parcel);
		return data;
	}

	/**
	 * Returns an array of the requested size with every slot null.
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
