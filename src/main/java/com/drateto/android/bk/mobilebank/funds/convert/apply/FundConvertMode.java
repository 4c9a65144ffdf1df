/*
 * Lists the three fund conversion modes, each with a display description. Each mode is Parcelable
 * by writing its constant name, which FundConvertModeCreator turns back into the constant with
 * valueOf.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.os.Parcel;
import android.os.Parcelable;

public enum FundConvertMode implements Parcelable
{
	Single("基金轉換(單筆)"),
	Multiple("基金轉換(一轉多)"),
	Forward("基金轉換(預約)");
	
	public String description;

	private FundConvertMode(String description)
	{
		this.description = description;
	}

	public static final Parcelable.Creator CREATOR = new FundConvertModeCreator();

	/**
	 * The index follows declaration order: 0 gives Single, 1 Multiple and 2 Forward; any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	public static FundConvertMode fromIndex(int index)
	{
		return FundConvertMode.values()[index];
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// read back by FundConvertModeCreator through valueOf
		dest.writeString(name());
	}
}
