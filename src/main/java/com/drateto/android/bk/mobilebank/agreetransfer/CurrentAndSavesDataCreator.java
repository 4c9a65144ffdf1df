package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a CurrentAndSavesData from a parcel.
 */
class CurrentAndSavesDataCreator implements Parcelable.Creator<CurrentAndSavesData> {

	public CurrentAndSavesData createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	/**
	 * Thirteen strings are read in a fixed order; it must match the order the writer uses, or
	 * every field after a mismatch shifts.
	 */
	public CurrentAndSavesData readFromParcel(Parcel in) {
		CurrentAndSavesData data = new CurrentAndSavesData();
		data.account = CurrentAndSavesData.readString(in);
		data.balance = CurrentAndSavesData.readString(in);
		data.thirdValue = CurrentAndSavesData.readString(in);
		data.fourthValue = CurrentAndSavesData.readString(in);
		data.fifthValue = CurrentAndSavesData.readString(in);
		data.sixthValue = CurrentAndSavesData.readString(in);
		data.seventhValue = CurrentAndSavesData.readString(in);
		data.eighthValue = CurrentAndSavesData.readString(in);
		data.ninthValue = CurrentAndSavesData.readString(in);
		data.tenthValue = CurrentAndSavesData.readString(in);
		data.eleventhValue = CurrentAndSavesData.readString(in);
		data.twelfthValue = CurrentAndSavesData.readString(in);
		data.savingsAccount = CurrentAndSavesData.readString(in);

		return data;
	}

	public CurrentAndSavesData[] createArray(int size) {
		return new CurrentAndSavesData[size];
	}
	
	/**
	 * newArray is the method Parcelable.Creator requires; it forwards to createArray.
	 */
	public CurrentAndSavesData[] newArray(int size) {
		return createArray(size);
	}
}
