package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The deposit type and period chosen in genview's DepositSwitcherView; LogTagCreator reads it back
 * in this order.
 */
public class DepositTypeData implements Parcelable {
	public static final Parcelable.Creator CREATOR = new LogTagCreator();

	public String type;
	public String period;

	static String readField(Parcel parcel) {
		return parcel.readString();
	}

	@Override
	public int describeContents() {
		// 0: no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// type before period, the order LogTagCreator reads them.
		dest.writeString(type);
		dest.writeString(period);
	}
}
