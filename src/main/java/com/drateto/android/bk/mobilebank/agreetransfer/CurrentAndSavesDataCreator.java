/*
 * Rebuilds CurrentAndSavesData from a Parcel by reading thirteen strings in a fixed order, each
 * read through CurrentAndSavesData.readString. A Parcel keeps no field names, so this read order
 * must exactly match the order in which the values were written. newArray only hands off to
 * createArray.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

class CurrentAndSavesDataCreator implements Parcelable.Creator<CurrentAndSavesData> {

	public CurrentAndSavesData createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	public CurrentAndSavesData readFromParcel(Parcel in) {
		CurrentAndSavesData data = new CurrentAndSavesData();
		// Sequence slot 1 of 13; moving or adding a read shifts every later field by one slot.
		data.account = CurrentAndSavesData.readString(in);
		data.balance = CurrentAndSavesData.readString(in);
		data.startAccountDay = CurrentAndSavesData.readString(in);
		data.endAccountDay = CurrentAndSavesData.readString(in);
		data.rateType = CurrentAndSavesData.readString(in);
		data.rateTypeDesc = CurrentAndSavesData.readString(in);
		data.rate = CurrentAndSavesData.readString(in);
		data.interestType = CurrentAndSavesData.readString(in);
		data.interestTypeDesc = CurrentAndSavesData.readString(in);
		data.depositDay = CurrentAndSavesData.readString(in);
		data.autoTransCode = CurrentAndSavesData.readString(in);
		data.autoTransCodeDesc = CurrentAndSavesData.readString(in);
		data.savingsAccount = CurrentAndSavesData.readString(in);

		return data;
	}

	public CurrentAndSavesData[] createArray(int size) {
		return new CurrentAndSavesData[size];
	}
	
	public CurrentAndSavesData[] newArray(int size) {
		// Gives an array of nulls of the requested size, as Parcelable.Creator expects.
		return createArray(size);
	}
}
