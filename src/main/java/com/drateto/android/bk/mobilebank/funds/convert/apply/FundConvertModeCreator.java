/*
 * Rebuilds a FundConvertMode from a parcel by reading the name string and calling valueOf. An
 * unknown name throws IllegalArgumentException, and a null one NullPointerException.
 */
package com.drateto.android.bk.mobilebank.funds.convert.apply;

import android.os.Parcel;
import android.os.Parcelable;

class FundConvertModeCreator implements Parcelable.Creator
{
	public FundConvertMode readMode(Parcel source)
	{
		return FundConvertMode.valueOf(source.readString());
	}
	
	public FundConvertMode[] newModeArray(int size)
	{
		return new FundConvertMode[size];
	}

	/**
	 * The untyped Creator methods only delegate to the typed helpers above.
	 */
	@Override
	public Object createFromParcel(Parcel source)
	{
		return readMode(source);
	}

	@Override
	public Object[] newArray(int size)
	{
		return newModeArray(size);
	}
}
