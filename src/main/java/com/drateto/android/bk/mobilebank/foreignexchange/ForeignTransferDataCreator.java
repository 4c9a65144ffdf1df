/*
 * Rebuilds a ForeignTransferData from a Parcel by reading thirty-five strings in order with
 * ForeignTransferData.readString; newArray returns a typed array of null entries.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignTransferDataCreator implements Parcelable.Creator<ForeignTransferData> {

    @Override
    public ForeignTransferData createFromParcel(Parcel inParcel) {
        // Values reach their fields only by position, so this list must stay in step with the
        // order the object writes itself; one missing read shifts every later field by one.
        ForeignTransferData outValue = new ForeignTransferData();
        outValue.title = ForeignTransferData.readString(inParcel);
        outValue.trnsfrOutAccnt = ForeignTransferData.readString(inParcel);
        outValue.trnsfrOutCurr = ForeignTransferData.readString(inParcel);
        outValue.trnsfrOutAmount = ForeignTransferData.readString(inParcel);
        outValue.trnsfrInAccnt = ForeignTransferData.readString(inParcel);
        outValue.trnsfrInCurr = ForeignTransferData.readString(inParcel);
        outValue.trnsfrInAmount = ForeignTransferData.readString(inParcel);
        outValue.trnsfrOutRate = ForeignTransferData.readString(inParcel);
        outValue.trnsfrInRate = ForeignTransferData.readString(inParcel);
        outValue.note = ForeignTransferData.readString(inParcel);
        outValue.businessType = ForeignTransferData.readString(inParcel);
        outValue.trnsfrRate = ForeignTransferData.readString(inParcel);
        outValue.trnsToken = ForeignTransferData.readString(inParcel);
        outValue.trnsfrCostRate = ForeignTransferData.readString(inParcel);
        outValue.trnsfrInId = ForeignTransferData.readString(inParcel);
        outValue.trnsInSetType = ForeignTransferData.readString(inParcel);
        outValue.rate = ForeignTransferData.readString(inParcel);
        // Unlike the rate creator, trnsDate, trnsTime and custId come between rate and hostCode
        // here.
        outValue.trnsDate = ForeignTransferData.readString(inParcel);
        outValue.trnsTime = ForeignTransferData.readString(inParcel);
        outValue.custId = ForeignTransferData.readString(inParcel);
        outValue.hostCode = ForeignTransferData.readString(inParcel);
        outValue.trnsRsltCode = ForeignTransferData.readString(inParcel);
        outValue.trnsNo = ForeignTransferData.readString(inParcel);
        outValue.trnsDateTime = ForeignTransferData.readString(inParcel);
        outValue.hostCodeMsg = ForeignTransferData.readString(inParcel);
        // The tail from trnsfrOutCurrDesc to intrstRateText is specific to this class; each code
        // is read directly before its Desc or Dsc partner, as with transfrTimes and
        // transfrTimesDesc.
        outValue.trnsfrOutCurrDesc = ForeignTransferData.readString(inParcel);
        outValue.trnsfrOutAccntBal = ForeignTransferData.readString(inParcel);
        outValue.trnsfrAmount = ForeignTransferData.readString(inParcel);
        outValue.transfrTimes = ForeignTransferData.readString(inParcel);
        outValue.transfrTimesDesc = ForeignTransferData.readString(inParcel);
        outValue.autoTransCode = ForeignTransferData.readString(inParcel);
        outValue.autoTransCodeDesc = ForeignTransferData.readString(inParcel);
        outValue.computeIntrstType = ForeignTransferData.readString(inParcel);
        outValue.computeIntrstTypeDsc = ForeignTransferData.readString(inParcel);
        outValue.intrstRateText = ForeignTransferData.readString(inParcel);
        return outValue;
    }

    @Override
    public ForeignTransferData[] newArray(int size) {
        return new ForeignTransferData[size];
    }
}
