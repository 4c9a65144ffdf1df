package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FundRiskTestData in the same field order that writeToParcel uses.
 */
class FundRiskTestDataCreator implements Parcelable.Creator {

	public FundRiskTestData createFromParcel(Parcel in) {
		FundRiskTestData bd = new FundRiskTestData();

		// Unboxing here throws if the parcel holds null at this position.
		bd.vipFlag = FundRiskTestData.getClassLoaderBoolean(in);
		bd.score = FundRiskTestData.getClassLoaderString(in);
		bd.rtType = FundRiskTestData.getClassLoaderString(in);
		bd.rtTypeDesc = FundRiskTestData.getClassLoaderString(in);
		bd.detailDesc = FundRiskTestData.getClassLoaderString(in);
		bd.eduLevel = FundRiskTestData.getClassLoaderString(in);
		bd.familyIncome = FundRiskTestData.getClassLoaderString(in);
		bd.responseAnswerList = FundRiskTestData.getClassLoaderGetClassLoaderSparseArray(in);

		return bd;
	}

	public FundRiskTestData[] newArray(int size) {
		return new FundRiskTestData[size];
	}
}
