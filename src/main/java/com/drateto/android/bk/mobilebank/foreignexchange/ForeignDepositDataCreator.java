/*
 * Rebuilds a ForeignDepositData2 from a Parcel by reading fifty strings in a fixed sequence with
 * ForeignDepositData2.readString, and allocates typed arrays for Parcelable.Creator. The sequence
 * must match the order in which the strings were written to the parcel. A field added, removed or
 * moved on only one side shifts every later value into the wrong field.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.os.Parcel;
import android.os.Parcelable;

class ForeignDepositDataCreator implements Parcelable.Creator<ForeignDepositData2> {

    @Override
    public ForeignDepositData2 createFromParcel(Parcel inParcel) {
        // Fields are assigned directly after construction, so the class needs an accessible
        // no-argument constructor and non-final fields.
        ForeignDepositData2 outValue = new ForeignDepositData2();
        // Each readString call consumes the next entry, so position is the contract: the third
        // read always lands in trnsfrOutCurr, whatever was written third.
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
        // fee and the bank, payee and purpose fields come between rate and the date fields. This
        // block does not exist in ForeignRateData or ForeignTransferData, so parcels from the
        // three creators cannot be read by one another.
        outValue.fee = ForeignDepositData2.readString(inParcel);
        outValue.bankCode = ForeignDepositData2.readString(inParcel);
        outValue.bankName = ForeignDepositData2.readString(inParcel);
        outValue.payeeName = ForeignDepositData2.readString(inParcel);
        outValue.payeeAccnt = ForeignDepositData2.readString(inParcel);
        outValue.purposeCode = ForeignDepositData2.readString(inParcel);
        outValue.purposeName = ForeignDepositData2.readString(inParcel);
        // Date and time are read as separate strings and later again as trnsDateTime, so all three
        // must have been written.
        outValue.trnsDate = ForeignDepositData2.readString(inParcel);
        outValue.trnsTime = ForeignDepositData2.readString(inParcel);
        // hostCode, trnsRsltCode, trnsNo, trnsDateTime and hostCodeMsg follow one another in this
        // order in all three creators.
        outValue.hostCode = ForeignDepositData2.readString(inParcel);
        outValue.trnsRsltCode = ForeignDepositData2.readString(inParcel);
        outValue.trnsNo = ForeignDepositData2.readString(inParcel);
        outValue.trnsDateTime = ForeignDepositData2.readString(inParcel);
        outValue.hostCodeMsg = ForeignDepositData2.readString(inParcel);
        // From xAccount to the end come the account, currency, date and many ...Text strings,
        // finishing with insuRateText as the fiftieth read.
        outValue.xAccount = ForeignDepositData2.readString(inParcel);
        outValue.currencyName = ForeignDepositData2.readString(inParcel);
        outValue.currencyAmount = ForeignDepositData2.readString(inParcel);
        outValue.startDate = ForeignDepositData2.readString(inParcel);
        outValue.maturityDate = ForeignDepositData2.readString(inParcel);
        outValue.interestRateText = ForeignDepositData2.readString(inParcel);
        outValue.cancelRateText = ForeignDepositData2.readString(inParcel);
        outValue.marginText = ForeignDepositData2.readString(inParcel);
        outValue.taxText = ForeignDepositData2.readString(inParcel);
        outValue.profitText = ForeignDepositData2.readString(inParcel);
        outValue.totalText = ForeignDepositData2.readString(inParcel);
        outValue.destAccount = ForeignDepositData2.readString(inParcel);
        outValue.taxTwText = ForeignDepositData2.readString(inParcel);
        outValue.intTwText = ForeignDepositData2.readString(inParcel);
        outValue.interestIncomeText = ForeignDepositData2.readString(inParcel);
        outValue.midIntText = ForeignDepositData2.readString(inParcel);
        outValue.insuAmtText = ForeignDepositData2.readString(inParcel);
        outValue.insuAmtTwText = ForeignDepositData2.readString(inParcel);
        outValue.insuRateText = ForeignDepositData2.readString(inParcel);
        return outValue;
    }

    @Override
    public ForeignDepositData2[] newArray(int size) {
        return new ForeignDepositData2[size];
    }
}
