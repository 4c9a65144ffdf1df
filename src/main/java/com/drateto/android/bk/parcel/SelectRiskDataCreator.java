/*
 * Rebuilds a SelectRiskData by reading the integer type first and then four strings, matching
 * writeToParcel's order.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class SelectRiskDataCreator implements Parcelable.Creator<SelectRiskData> {
	public SelectRiskData createFromParcel(Parcel in) {
		SelectRiskData data = new SelectRiskData();
		// The Integer from getClassLoaderInteger is auto-unboxed into the int field.
		data.selectRiskType = SelectRiskData.getClassLoaderInteger(in);
		data.selectRisk = SelectRiskData.getClassLoaderString(in);
		data.fundCode = SelectRiskData.getClassLoaderString(in);
		data.fundName = SelectRiskData.getClassLoaderString(in);
		data.selectRiskTypeDescribe = SelectRiskData.getClassLoaderString(in);
		return data;
	}

	public SelectRiskData[] newArray(int size) {
		return new SelectRiskData[size];
	}
}
