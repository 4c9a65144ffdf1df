package com.drateto.android.bk.mobilebank.agreetransfer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DepositTypeData; fields are read in the order type, then period, so writing must
 * use the same order.
 */
class LogTagCreator implements Parcelable.Creator {
    public DepositTypeData readDepositTypeData(Parcel parcel) {
        DepositTypeData depositType = new DepositTypeData();
        depositType.type = DepositTypeData.readField(parcel);
        depositType.period = DepositTypeData.readField(parcel);
        return depositType;
    }

    public DepositTypeData[] newDepositTypeDataArray(int size) {
        return new DepositTypeData[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return readDepositTypeData(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newDepositTypeDataArray(size);
    }
}
