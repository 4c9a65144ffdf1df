/*
 * Restores TreatmentToPay by reading accountId, clinicDate and patientOwnAmount in write order.
 * Each value comes back as a String or null, and a non-String slot fails the cast.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class TreatmentToPayCreator implements Parcelable.Creator {

	@Override
	public TreatmentToPay createFromParcel(Parcel source) {
		TreatmentToPay data = new TreatmentToPay();
		data.accountId = TreatmentToPay.getClassLoaderString(source);
		data.clinicDate = TreatmentToPay.getClassLoaderString(source);
		data.patientOwnAmount = TreatmentToPay.getClassLoaderString(source);
		return data;
	}

	@Override
	public TreatmentToPay[] newArray(int size) {
		return new TreatmentToPay[size];
	}

}
