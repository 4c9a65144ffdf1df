/*
 * Rebuilds an FI000601 from a parcel by reading values in exactly the order writeToParcel wrote
 * them: ten scalar strings, arraySize, twenty string arrays, then trnsToken. Each read uses the
 * FI000601 helper that matches the type written at that position. Swapping a helper or a line
 * misaligns every later read or throws ClassCastException.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

class FI000601Creator implements Parcelable.Creator
{
    public FI000601 createFromParcel(Parcel in)
    {
        FI000601 data = new FI000601();
        data.custId = FI000601.getClassLoaderString(in);
        data.startDate = FI000601.getClassLoaderString(in);
        data.endDate = FI000601.getClassLoaderString(in);
        data.statusForRequest = FI000601.getClassLoaderString(in);
        data.transTypeForRequest = FI000601.getClassLoaderString(in);
        data.totalRowCount = FI000601.getClassLoaderString(in);
        data.pageSize = FI000601.getClassLoaderString(in);
        data.pageNumber = FI000601.getClassLoaderString(in);
        data.sortColName = FI000601.getClassLoaderString(in);
        data.sortDirection = FI000601.getClassLoaderString(in);
        // writeValue boxed the int into an Integer, so the value read here is not null and
        // unboxing into arraySize succeeds. The arrays that follow come back with the lengths they
        // had when written.
        data.arraySize = FI000601.getClassLoaderInteger(in);
        data.enrollDate = FI000601.getClassLoaderStringArray(in);
        data.effectDate = FI000601.getClassLoaderStringArray(in);
        data.reserveTransCode = FI000601.getClassLoaderStringArray(in);
        data.transType = FI000601.getClassLoaderStringArray(in);
        data.transTypeDesc = FI000601.getClassLoaderStringArray(in);
        data.fundCode = FI000601.getClassLoaderStringArray(in);
        data.fundName = FI000601.getClassLoaderStringArray(in);
        data.transCode = FI000601.getClassLoaderStringArray(in);
        data.currency = FI000601.getClassLoaderStringArray(in);
        data.inCurrency = FI000601.getClassLoaderStringArray(in);
        data.purchAmnt = FI000601.getClassLoaderStringArray(in);
        data.serviceFee = FI000601.getClassLoaderStringArray(in);
        data.payAccount = FI000601.getClassLoaderStringArray(in);
        data.redeemAccount= FI000601.getClassLoaderStringArray(in);
        data.lastChangeDate = FI000601.getClassLoaderStringArray(in);
        data.status = FI000601.getClassLoaderStringArray(in);
        data.statusDesc = FI000601.getClassLoaderStringArray(in);
        data.inFundCode = FI000601.getClassLoaderStringArray(in);
        data.inFundName = FI000601.getClassLoaderStringArray(in);
        data.fundRisk = FI000601.getClassLoaderStringArray(in);
        // trnsToken follows the arrays on the wire, so it is read last even though it is a scalar.
        data.trnsToken = FI000601.getClassLoaderString(in);        
        return data;
    }

    /**
     * Returns a null-filled array of the requested length for Parcel's typed array reads.
     */
    public FI000601[] newArray(int size)
    {
        return new FI000601[size];
    }

}
