/*
 * Carries a boolean flag, six strings and a SparseArray of answers through a Parcel. writeToParcel
 * writes the eight values in declaration order. FundRiskTestDataCreator reads them back in that
 * order, using one typed getClassLoader helper per value type.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class FundRiskTestData implements Parcelable {

	/**
	 * VIP註記
	 */
	public boolean vipFlag;

	/**
	 * 總積分
	 */
	public String score;

	/**
	 * 風險屬性代碼
	 */
	public String rtType;

	/**
	 * 風險屬性代碼說明
	 */
	public String rtTypeDesc;

	/**
	 * 詳細說明
	 */
	public String detailDesc;

	/**
	 * 最高教育程度 
	 */
	public String eduLevel;

	/**
	 * 家庭年收入 
	 */
	public String familyIncome;

	/**
	 * Raw SparseArray keyed by int. writeValue writes each entry's value with its own type tag, so
	 * every value must be a type Parcel can write.
	 */
	public SparseArray responseAnswerList;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The primitive vipFlag is boxed to Boolean here, and the creator reads it back through
		// getClassLoaderBoolean.
		dest.writeValue(vipFlag);
		dest.writeValue(score);
		dest.writeValue(rtType);
		dest.writeValue(rtTypeDesc);
		dest.writeValue(detailDesc);
		dest.writeValue(eduLevel);
		dest.writeValue(familyIncome);
		dest.writeValue(responseAnswerList);
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue((FundRiskTestData.class.getClassLoader()));
	}

	static Boolean getClassLoaderBoolean(Parcel in) {
		return (Boolean) in.readValue((FundRiskTestData.class.getClassLoader()));
	}

	/**
	 * The class loader passed to readValue lets Parcelable or Serializable values inside the
	 * SparseArray be rebuilt; plain strings do not need it.
	 */
	static SparseArray getClassLoaderSparseArray(Parcel in) {
		return (SparseArray) in.readValue((FundRiskTestData.class.getClassLoader()));
	}

	final public static Parcelable.Creator CREATOR = new FundRiskTestDataCreator();

}
