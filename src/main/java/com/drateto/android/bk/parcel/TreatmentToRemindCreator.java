/*
 * Rebuilds TreatmentToRemind from a Parcel by reading its three Strings by position, in the order
 * TreatmentToRemind.writeToParcel writes them. newArray returns null-filled arrays of the
 * requested size.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class TreatmentToRemindCreator implements Parcelable.Creator {

	@Override
	public TreatmentToRemind createFromParcel(Parcel source) {
		TreatmentToRemind data = new TreatmentToRemind();
		data.accountId = TreatmentToRemind.getClassLoaderString(source);
		data.clinicDate = TreatmentToRemind.getClassLoaderString(source);
		data.patientOwnAmount = TreatmentToRemind.getClassLoaderString(source);
		return data;
	}

	@Override
	public TreatmentToRemind[] newArray(int size) {
		return new TreatmentToRemind[size];
	}

}
