package com.drateto.android.bk.mobilebank.funds.redeem.convert;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Once and Small share one description, as do Forward and ForwardSmall; the constant is what tells
 * them apart.
 */
public enum RedeemType implements Parcelable {
    Once("基金贖回"),
    Small("基金贖回"),
    Forward("基金預約贖回"),
    ForwardSmall("基金預約贖回");


    public static final Parcelable.Creator CREATOR = new RedeemTypeCreator();
    public String description;

    RedeemType(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // read back by RedeemTypeCreator through valueOf
        dest.writeString(name());
    }
}
