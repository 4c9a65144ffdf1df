package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are read in a fixed order: 26 strings, from title through trnsTime. The writer must write
 * them in exactly this order. Any reorder, insertion or removal on one side shifts every later
 * field.
 */
class ForeignDepositDataCreator implements Parcelable.Creator<ForeignDepositData2> {

    @Override
    public ForeignDepositData2 createFromParcel(Parcel inParcel) {
        ForeignDepositData2 outValue = new ForeignDepositData2();
        outValue.title = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrOutAccnt = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrOutCurr = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrOutAmount = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrInAccnt = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrInCurr = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrInAmount = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrOutRate = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrInRate = ForeignDepositData2.readString(inParcel);
        outValue.note = ForeignDepositData2.readString(inParcel);
        outValue.businessType = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrRate = ForeignDepositData2.readString(inParcel);
        outValue.trnsToken = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrCostRate = ForeignDepositData2.readString(inParcel);
        outValue.trnsfrInId = ForeignDepositData2.readString(inParcel);
        outValue.trnsInSetType = ForeignDepositData2.readString(inParcel);
        outValue.rate = ForeignDepositData2.readString(inParcel);
        outValue.fee = ForeignDepositData2.readString(inParcel);
        outValue.bankCode = ForeignDepositData2.readString(inParcel);
        outValue.bankName = ForeignDepositData2.readString(inParcel);
        outValue.payeeName = ForeignDepositData2.readString(inParcel);
        outValue.payeeAccnt = ForeignDepositData2.readString(inParcel);
        outValue.purposeCode = ForeignDepositData2.readString(inParcel);
        outValue.purposeName = ForeignDepositData2.readString(inParcel);
        outValue.trnsDate = ForeignDepositData2.readString(inParcel);
        outValue.trnsTime = ForeignDepositData2.readString(inParcel);
        return outValue;
    }

    @Override
    public ForeignDepositData2[] newArray(int size) {
        // Parcelable requires this. It returns an array of nulls of the requested size.
        return new ForeignDepositData2[size];
    }
}
