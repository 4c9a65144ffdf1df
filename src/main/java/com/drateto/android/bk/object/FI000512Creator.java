/*
 * Rebuilds an FI000512 from a parcel produced by its writeToParcel, and allocates typed arrays for
 * the Parcelable machinery. createFromParcel starts from a new instance with all fields null and
 * fills each field with one getClassLoaderString call. The sequence of assignments therefore has
 * to mirror the write sequence field for field.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

class FI000512Creator implements Parcelable.Creator
{
    /**
     * Each read advances the parcel's position, so the order of the assignments is the only thing
     * that ties a value to its field. The 43 reads consume exactly the 43 values written, leaving
     * the position just past this record for whatever follows it.
     */
    public FI000512 createFromParcel(Parcel in)
    {
        FI000512 data = new FI000512();
        data.custId = FI000512.getClassLoaderString(in);
        data.trustAcnt = FI000512.getClassLoaderString(in);
        data.transCode = FI000512.getClassLoaderString(in);
        data.fundCode = FI000512.getClassLoaderString(in);
        data.investType = FI000512.getClassLoaderString(in);
        data.currency = FI000512.getClassLoaderString(in);
        data.inCurrency = FI000512.getClassLoaderString(in);
        data.amount = FI000512.getClassLoaderString(in);
        data.unit = FI000512.getClassLoaderString(in);
        data.outAmount1 = FI000512.getClassLoaderString(in);
        data.outAmount2 = FI000512.getClassLoaderString(in);
        data.outAmount3 = FI000512.getClassLoaderString(in);
        data.outUnit1 = FI000512.getClassLoaderString(in);
        data.outUnit2 = FI000512.getClassLoaderString(in);
        data.outUnit3 = FI000512.getClassLoaderString(in);
        data.enrollDate = FI000512.getClassLoaderString(in);
        data.effectDate = FI000512.getClassLoaderString(in);
        data.payAccount = FI000512.getClassLoaderString(in);
        data.redeemType = FI000512.getClassLoaderString(in);
        data.inFundCode1 = FI000512.getClassLoaderString(in);
        data.inFundCode2 = FI000512.getClassLoaderString(in);
        data.inFundCode3 = FI000512.getClassLoaderString(in);
        data.bankSrvFee1 = FI000512.getClassLoaderString(in);
        data.bankSrvFee2 = FI000512.getClassLoaderString(in);
        data.bankSrvFee3 = FI000512.getClassLoaderString(in);
        data.fndComSrvFee1 = FI000512.getClassLoaderString(in);
        data.fndComSrvFee2 = FI000512.getClassLoaderString(in);
        data.fndComSrvFee3 = FI000512.getClassLoaderString(in);
        data.nonSetPswd = FI000512.getClassLoaderString(in);
        data.trnsToken = FI000512.getClassLoaderString(in);
        data.hostCode = FI000512.getClassLoaderString(in);
        data.hostCodeMsg = FI000512.getClassLoaderString(in);
        data.trnsRsltCode = FI000512.getClassLoaderString(in);
        data.trnsDateTime = FI000512.getClassLoaderString(in);
        data.item = FI000512.getClassLoaderString(in);
        data.fundName = FI000512.getClassLoaderString(in);
        data.investTypeDesc = FI000512.getClassLoaderString(in);
        data.inFundName1 = FI000512.getClassLoaderString(in);
        data.inFundName2 = FI000512.getClassLoaderString(in);
        data.inFundName3 = FI000512.getClassLoaderString(in);
        data.totalFee = FI000512.getClassLoaderString(in);
        data.redeemTypeDesc = FI000512.getClassLoaderString(in);
        // The 43rd and final read, matching the last writeValue in FI000512.writeToParcel.
        data.shortLineAmt = FI000512.getClassLoaderString(in);
        return data;
    }

    /**
     * Returns an array of the given length whose elements are all null; Parcel uses it when
     * reading arrays of this type.
     */
    public FI000512[] newArray(int size)
    {
        return new FI000512[size];
    }

}
