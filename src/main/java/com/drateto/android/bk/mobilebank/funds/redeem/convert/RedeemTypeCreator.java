/*
 * Rebuilds a RedeemType from a Parcel by the enum name written to it, using valueOf. A name that
 * matches no constant throws IllegalArgumentException.
 */
package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.os.Parcel;
import android.os.Parcelable;

class RedeemTypeCreator implements Parcelable.Creator<RedeemType>{

    @Override
    public RedeemType createFromParcel(Parcel source) {
        return RedeemType.valueOf(source.readString());
    }

    @Override
    public RedeemType[] newArray(int size) {
        return new RedeemType[size];
    }
}
