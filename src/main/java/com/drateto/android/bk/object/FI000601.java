/*
 * Carries a paged query in two shapes: scalar request fields reached by key through set and get,
 * and parallel per-row arrays filled through init and setItem. init(count) must run before
 * setItem, because it allocates all twenty arrays at one shared length and records that length in
 * arraySize; setItem then writes one cell, in row index of the array named by key. writeToParcel
 * sends the scalars, arraySize, the arrays and finally trnsToken in a fixed order that
 * FI000601Creator reads back in the same order. get and set reach only the scalar fields, never
 * the arrays.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000601 extends Data implements Parcelable, IData
{
    /**
     * Reads the next parcel value and casts it. This reader and the two below differ only in the
     * cast, and a value of another type at that position throws ClassCastException.
     */
    static String getClassLoaderString(Parcel in)
    {
        return (String)in.readValue(FI000601.class.getClassLoader());
    }

    static String[] getClassLoaderStringArray(Parcel in)
    {
        return (String[])in.readValue(FI000601.class.getClassLoader());
    }

    /**
     * Reads the boxed Integer written for arraySize; the creator unboxes it on assignment.
     */
    static Integer getClassLoaderInteger(Parcel in)
    {
        return (Integer)in.readValue(FI000601.class.getClassLoader());
    }

    /*
     * IData functions
     */
    public String getTelegramID()
    {
        return "fi000601";
    }

    /**
     * Sets one of eleven scalar fields by exact key; unknown keys are ignored and a null key
     * throws NullPointerException.
     */
    public void set(String key, String value)
    {
        if (key.equals("custId"))
        {
            this.custId = value;
        }
        else if (key.equals("startDate"))
        {
            this.startDate = value;
        }
        else if (key.equals("endDate"))
        {
            this.endDate = value;
        }
        else if (key.equals("status"))
        {
            // The key 'status' stores into statusForRequest, not the status array. setItem uses
            // the same key for the per-row array, so the same name reaches a different field
            // depending on which method receives it.
            this.statusForRequest = value;
        }
        else if (key.equals("transType"))
        {
            // Likewise 'transType' here means transTypeForRequest, while in setItem it means the
            // transType row array.
            this.transTypeForRequest = value;
        }
        else if (key.equals("totalRowCount"))
        {
            this.totalRowCount = value;
        }
        else if (key.equals("pageSize"))
        {
            this.pageSize = value;
        }
        else if (key.equals("pageNumber"))
        {
            this.pageNumber = value;
        }
        else if (key.equals("sortColName"))
        {
            this.sortColName = value;
        }
        else if (key.equals("sortDirection"))
        {
            this.sortDirection = value;
        }
        else if (key.equals("trnsToken"))
        {
            this.trnsToken = value;
        }
    }

    /**
     * Mirrors set over the same eleven keys: an unassigned field yields null, an unknown key
     * yields the empty string, and a null key throws NullPointerException.
     */
    public String get(String key)
    {
        if (key.equals("custId"))
        {
            return this.custId;
        }
        else if (key.equals("startDate"))
        {
            return this.startDate;
        }
        else if (key.equals("endDate"))
        {
            return this.endDate;
        }
        else if (key.equals("status"))
        {
            return this.statusForRequest;
        }
        else if (key.equals("transType"))
        {
            return this.transTypeForRequest;
        }
        else if (key.equals("totalRowCount"))
        {
            return this.totalRowCount;
        }
        else if (key.equals("pageSize"))
        {
            return this.pageSize;
        }
        else if (key.equals("pageNumber"))
        {
            return this.pageNumber;
        }
        else if (key.equals("sortColName"))
        {
            return this.sortColName;
        }
        else if (key.equals("sortDirection"))
        {
            return this.sortDirection;
        }
        else if (key.equals("trnsToken"))
        {
            return this.trnsToken;
        }
        return "";
    }

    /**
     * Allocates each of the twenty row arrays at length count, filled with nulls, and records
     * count in arraySize, so arraySize matches every array's length. Calling it again replaces the
     * arrays and drops earlier rows. A negative count throws NegativeArraySizeException, and a
     * count of 0 gives empty arrays on which any setItem throws.
     */
    public void init(int count)
    {
    	this.arraySize = count;
        this.enrollDate = new String[count];
        this.effectDate = new String[count];
        this.reserveTransCode = new String[count];
        this.transType = new String[count];
        this.transTypeDesc = new String[count];
        this.fundCode = new String[count];
        this.fundName = new String[count];
        this.transCode = new String[count];
        this.currency = new String[count];
        this.inCurrency = new String[count];
        this.purchAmnt = new String[count];
        this.serviceFee = new String[count];
        this.payAccount = new String[count];
        this.redeemAccount = new String[count];
        this.lastChangeDate = new String[count];
        this.status = new String[count];
        this.statusDesc = new String[count];
        this.inFundCode = new String[count];
        this.inFundName = new String[count];
        this.fundRisk = new String[count];
    }

    /**
     * Writes value into row index of the array named by key; an unknown key writes nothing. On a
     * new instance the arrays are null until init runs, so setItem throws NullPointerException.
     * index must lie from 0 to count minus 1, e.g. after init(5), index 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setItem(String key, int index, String value)
    {
        if (key.equals("enrollDate"))
        {
            this.enrollDate[index] = value;
        }
        else if (key.equals("effectDate"))
        {
            this.effectDate[index] = value;
        }
        else if (key.equals("reserveTransCode"))
        {
            this.reserveTransCode[index] = value;
        }
        else if (key.equals("transType"))
        {
            this.transType[index] = value;
        }
        else if (key.equals("transTypeDesc"))
        {
            this.transTypeDesc[index] = value;
        }
        else if (key.equals("fundCode"))
        {
            this.fundCode[index] = value;
        }
        else if (key.equals("fundName"))
        {
            this.fundName[index] = value;
        }
        else if (key.equals("transCode"))
        {
            this.transCode[index] = value;
        }
        else if (key.equals("currency"))
        {
            this.currency[index] = value;
        }
        else if (key.equals("inCurrency"))
        {
            this.inCurrency[index] = value;
        }
        else if (key.equals("purchAmnt"))
        {
            this.purchAmnt[index] = value;
        }
        else if (key.equals("serviceFee"))
        {
            this.serviceFee[index] = value;
        }
        else if (key.equals("payAccount"))
        {
            this.payAccount[index] = value;
        }
        else if (key.equals("redeemAccount"))
        {
            this.redeemAccount[index] = value;
        }
        else if (key.equals("lastChangeDate"))
        {
            this.lastChangeDate[index] = value;
        }
        else if (key.equals("status"))
        {
            this.status[index] = value;
        }
        else if (key.equals("statusDesc"))
        {
            this.statusDesc[index] = value;
        }
        else if (key.equals("inFundCode"))
        {
            this.inFundCode[index] = value;
        }
        else if (key.equals("inFundName"))
        {
            this.inFundName[index] = value;
        }
        else if (key.equals("fundRisk"))
        {
            this.fundRisk[index] = value;
        }
    }

    /*
     * Parcelable Functions
     */

    public int describeContents()
    {
        return 0;
    }

    /**
     * The wire order is the ten scalars, then arraySize boxed to Integer, then the twenty arrays,
     * each written as a string array or null, then trnsToken last even though it is a scalar.
     * FI000601Creator must read in this exact order.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeValue(custId);
        out.writeValue(startDate);
        out.writeValue(endDate);
        out.writeValue(statusForRequest);
        out.writeValue(transTypeForRequest);
        out.writeValue(totalRowCount);
        out.writeValue(pageSize);
        out.writeValue(pageNumber);
        out.writeValue(sortColName);
        out.writeValue(sortDirection);
        out.writeValue(arraySize);
        out.writeValue(enrollDate);
        out.writeValue(effectDate);
        out.writeValue(reserveTransCode);
        out.writeValue(transType);
        out.writeValue(transTypeDesc);
        out.writeValue(fundCode);
        out.writeValue(fundName);
        out.writeValue(transCode);
        out.writeValue(currency);
        out.writeValue(inCurrency);
        out.writeValue(purchAmnt);
        out.writeValue(serviceFee);
        out.writeValue(payAccount);
        out.writeValue(redeemAccount);
        out.writeValue(lastChangeDate);
        out.writeValue(status);
        out.writeValue(statusDesc);
        out.writeValue(inFundCode);
        out.writeValue(inFundName);
        out.writeValue(fundRisk);
        out.writeValue(trnsToken);        
    }

    public static final Parcelable.Creator CREATOR = new FI000601Creator();

    /**
     * Shared length of the row arrays as set by init; it is 0 while the arrays are still null.
     */
    public int arraySize = 0;
    public String custId;
    public String startDate;
    public String endDate;
    public String statusForRequest;
    public String transTypeForRequest;
    public String totalRowCount;
    public String pageSize;
    public String pageNumber;
    public String sortColName;
    public String sortDirection;
    public String[] enrollDate;
    public String[] effectDate;
    public String[] reserveTransCode;
    public String[] transType;
    public String[] transTypeDesc;
    public String[] fundCode;
    public String[] fundName;
    public String[] transCode;
    public String[] currency;
    public String[] inCurrency;
    public String[] purchAmnt;
    public String[] serviceFee;
    public String[] payAccount;
    public String[] redeemAccount;
    public String[] lastChangeDate;
    public String[] status;
    public String[] statusDesc;
    public String[] inFundCode;
    public String[] inFundName;
    public String[] fundRisk;
    /**
     * Declared after the arrays but handled by set and get like the other scalars, and written
     * after the arrays on the parcel.
     */
    public String   trnsToken;    
}
