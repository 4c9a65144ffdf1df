/*
 * Holds a numeric risk type, its description, a risk string, and the fund code and name. They are
 * parcelled with writeValue in declaration order and read back in that order by
 * SelectRiskDataCreator.
 */
package com.drateto.android.bk.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectRiskData implements Parcelable {
	
	public int selectRiskType;
	
	public String selectRisk;
	
	public String fundCode;
	
	public String fundName;
	
	public String selectRiskTypeDescribe;
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel dest, int flags) {
		// The int is autoboxed to Integer, so it is tagged as an Integer and is never null. That
		// lets the reader unbox it without a null check.
		dest.writeValue(selectRiskType);
		dest.writeValue(selectRisk);
		dest.writeValue(fundCode);
		dest.writeValue(fundName);
		dest.writeValue(selectRiskTypeDescribe);
	}
	
	public SelectRiskData() {
		
	}

	static String getClassLoaderString(Parcel in) {
		return (String) in.readValue(SelectRiskData.class.getClassLoader());
	}
	
	static Integer getClassLoaderInteger(Parcel in)
	{
		return (Integer)in.readValue(SelectRiskData.class.getClassLoader());
	}

	public static final Parcelable.Creator<SelectRiskData> CREATOR = new SelectRiskDataCreator();
}
