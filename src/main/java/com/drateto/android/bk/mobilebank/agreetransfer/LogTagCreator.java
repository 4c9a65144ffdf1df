package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for LogTag; fields are read in the order first, then second, so writing must
 * use the same order.
 */
class LogTagCreator implements Parcelable.Creator {
    public LogTag readLogTag(Parcel parcel) {
        LogTag t = new LogTag();
        t.first = LogTag.readField(parcel);
        t.second = LogTag.readField(parcel);
        return t;
    }

    public LogTag[] newLogTagArray(int size) {
        return new LogTag[size];
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return readLogTag(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newLogTagArray(size);
    }
}
