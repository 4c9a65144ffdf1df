/*
 * Rebuilds a FundRiskTestData by reading the flag, the six strings and the answer SparseArray in
 * the order writeToParcel wrote them.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

class FundRiskTestDataCreator implements Parcelable.Creator {

	public FundRiskTestData createFromParcel(Parcel in) {
		FundRiskTestData data = new FundRiskTestData();

		// The Boolean returned by the helper is unboxed into the primitive field.
		data.vipFlag = FundRiskTestData.getClassLoaderBoolean(in);
		data.score = FundRiskTestData.getClassLoaderString(in);
		data.rtType = FundRiskTestData.getClassLoaderString(in);
		data.rtTypeDesc = FundRiskTestData.getClassLoaderString(in);
		data.detailDesc = FundRiskTestData.getClassLoaderString(in);
		data.eduLevel = FundRiskTestData.getClassLoaderString(in);
		data.familyIncome = FundRiskTestData.getClassLoaderString(in);
		// The SparseArray read here is a new instance built from the parcel, not the object that
		// was written.
		data.responseAnswerList = FundRiskTestData.getClassLoaderSparseArray(in);

		return data;
	}

	public FundRiskTestData[] newArray(int size) {
		return new FundRiskTestData[size];
	}
}
