/*
 * Rebuilds a ForeignRateData from a Parcel by reading twenty-three strings in a fixed order with
 * ForeignRateData.readString, and supplies typed arrays; values are matched to fields purely by
 * position.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignRateDataCreator implements Parcelable.Creator<ForeignRateData> {

    @Override
    public ForeignRateData createFromParcel(Parcel inParcel) {
        ForeignRateData outValue = new ForeignRateData();
        outValue.title = ForeignRateData.readString(inParcel);
        outValue.trnsfrOutAccnt = ForeignRateData.readString(inParcel);
        outValue.trnsfrOutCurr = ForeignRateData.readString(inParcel);
        outValue.trnsfrOutAmount = ForeignRateData.readString(inParcel);
        outValue.trnsfrInAccnt = ForeignRateData.readString(inParcel);
        outValue.trnsfrInCurr = ForeignRateData.readString(inParcel);
        outValue.trnsfrInAmount = ForeignRateData.readString(inParcel);
        outValue.trnsfrOutRate = ForeignRateData.readString(inParcel);
        outValue.trnsfrInRate = ForeignRateData.readString(inParcel);
        outValue.note = ForeignRateData.readString(inParcel);
        outValue.businessType = ForeignRateData.readString(inParcel);
        outValue.trnsfrRate = ForeignRateData.readString(inParcel);
        outValue.trnsToken = ForeignRateData.readString(inParcel);
        outValue.trnsfrCostRate = ForeignRateData.readString(inParcel);
        outValue.trnsfrInId = ForeignRateData.readString(inParcel);
        outValue.trnsInSetType = ForeignRateData.readString(inParcel);
        outValue.rate = ForeignRateData.readString(inParcel);
        // The first seventeen reads, title through rate, match the other two creators; after rate
        // this class goes straight to the result fields.
        outValue.hostCode = ForeignRateData.readString(inParcel);
        outValue.trnsRsltCode = ForeignRateData.readString(inParcel);
        outValue.trnsNo = ForeignRateData.readString(inParcel);
        outValue.trnsDateTime = ForeignRateData.readString(inParcel);
        outValue.hostCodeMsg = ForeignRateData.readString(inParcel);
        // trnsfrOutAccntBal is the last read here, while ForeignTransferData reads it just before
        // trnsfrAmount, so each class keeps its own order.
        outValue.trnsfrOutAccntBal = ForeignRateData.readString(inParcel);
        return outValue;
    }

    @Override
    public ForeignRateData[] newArray(int size) {
        return new ForeignRateData[size];
    }
}
