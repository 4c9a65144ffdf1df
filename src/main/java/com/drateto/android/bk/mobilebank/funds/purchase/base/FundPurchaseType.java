package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.os.Parcel;
import android.os.Parcelable;

public enum FundPurchaseType implements Parcelable{
	Once("基金單筆申購"), SmallAmount("基金小額申購"), ForwardAmount("基金預約單筆申購");
	
	public String label;
	
	private FundPurchaseType(String label){
		this.label = label;
	}
	
	public static FundPurchaseType fromIndex(int index){
		// The index is the declaration position; out-of-range values throw
		// ArrayIndexOutOfBoundsException.
		return FundPurchaseType.values()[index];
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are set.
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel out, int flags) {
		// The creator reads the constant back by its name.
		out.writeString(name());
	}

	public static final Parcelable.Creator CREATOR = new FundPurchaseTypeCreator();
}
