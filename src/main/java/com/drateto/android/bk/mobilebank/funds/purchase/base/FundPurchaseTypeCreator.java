/*
 * Rebuilds FundPurchaseType constants from a parcel by reading back the constant name that
 * writeToParcel stored, and creates typed arrays for them.
 */
package com.drateto.android.bk.mobilebank.funds.purchase.base;

import android.os.Parcel;
import android.os.Parcelable;

class FundPurchaseTypeCreator implements Parcelable.Creator {
    /**
     * Restores the constant from the name stored in the parcel.
     */
    public FundPurchaseType readFromParcel(Parcel source) {
    	// valueOf throws IllegalArgumentException if the stored name matches no constant.
    	return FundPurchaseType.valueOf( source.readString());
    }

   public FundPurchaseType[] newTypedArray(int size) {
        return new FundPurchaseType[size];
    }

	/**
	 * The untyped Creator methods forward to the typed helpers, so both paths return the same
	 * results.
	 */
	@Override
	public Object createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newTypedArray(size);
	}
}
