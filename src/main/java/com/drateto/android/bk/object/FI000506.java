/*
 * Holds the flat set of string fields for one request/response record, named fi000506 by
 * getTelegramID, with fields covering a fund order and its host reply. Callers reach the fields
 * either directly, since they are public, or by name through get and set, whose keys match the
 * field names exactly. The record crosses Android component boundaries as a Parcelable:
 * writeToParcel writes the 32 fields in a fixed sequence and CREATOR reads them back in that same
 * sequence. Every field starts as an empty string, so an unset field reads as "" rather than null.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000506 extends Data implements IData, Parcelable {
    /**
     * Raw Parcelable.Creator, so createFromParcel and newArray are untyped overrides; the platform
     * finds this field by its exact name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public FI000506 createFromParcel(Parcel parcel) {
            // Each read below must line up one-for-one with a writeValue call in writeToParcel.
            // For example, custId is written first and read first, CDSCrate last and read last.
            // Adding, removing or reordering a field on only one side shifts every later value
            // into the wrong field.
            FI000506 fundData = new FI000506();
            fundData.custId = getClassLoaderString(parcel);
            fundData.trustAcnt = getClassLoaderString(parcel);
            fundData.transCode = getClassLoaderString(parcel);
            fundData.fundCode = getClassLoaderString(parcel);
            fundData.investType = getClassLoaderString(parcel);
            fundData.currency = getClassLoaderString(parcel);
            fundData.inCurrency = getClassLoaderString(parcel);
            fundData.amount = getClassLoaderString(parcel);
            fundData.unit = getClassLoaderString(parcel);
            fundData.redeemAmnt = getClassLoaderString(parcel);
            fundData.enrollDate = getClassLoaderString(parcel);
            fundData.effectDate = getClassLoaderString(parcel);
            fundData.redeemAcnt = getClassLoaderString(parcel);
            fundData.redeemType = getClassLoaderString(parcel);
            fundData.redeemUnit = getClassLoaderString(parcel);
            fundData.trustFee = getClassLoaderString(parcel);
            fundData.isContinue = getClassLoaderString(parcel);
            fundData.nonSetPswd = getClassLoaderString(parcel);
            fundData.trnsToken = getClassLoaderString(parcel);
            fundData.hostCode = getClassLoaderString(parcel);
            fundData.hostCodeMsg = getClassLoaderString(parcel);
            fundData.trnsRsltCode = getClassLoaderString(parcel);
            fundData.trnsDateTime = getClassLoaderString(parcel);
            fundData.item = getClassLoaderString(parcel);
            fundData.fundName = getClassLoaderString(parcel);
            fundData.investTypeDesc = getClassLoaderString(parcel);
            fundData.remainAmnt = getClassLoaderString(parcel);
            fundData.shortLineAmt = getClassLoaderString(parcel);
            fundData.redeemTypeDesc = getClassLoaderString(parcel);
            fundData.isContinueDesc = getClassLoaderString(parcel);
            fundData.reserveTransCode = getClassLoaderString(parcel);
            // A field written as null comes back as null through readValue, replacing the ""
            // default that the new instance started with.
            fundData.CDSCrate = getClassLoaderString(parcel);
            return fundData;
        }

        // Used by the platform when unparcelling arrays; slots start as null and are filled
        // separately.
        public FI000506[] newArray(int size) {
            return new FI000506[size];
        }
    };
    /**
     * The "" defaults let get return a non-null value for any field that was never set or
     * parcelled in with a null value.
     */
    public String CDSCrate = "";
    public String amount = "";
    public String currency = "";
    public String custId = "";
    public String effectDate = "";
    public String enrollDate = "";
    public String fundCode = "";
    public String fundName = "";
    public String hostCode = "";
    public String hostCodeMsg = "";
    public String inCurrency = "";
    public String investType = "";
    public String investTypeDesc = "";
    public String isContinue = "";
    public String isContinueDesc = "";
    public String item = "";
    public String nonSetPswd = "";
    public String redeemAcnt = "";
    public String redeemAmnt = "";
    public String redeemType = "";
    public String redeemTypeDesc = "";
    public String redeemUnit = "";
    public String remainAmnt = "";
    public String reserveTransCode = "";
    public String shortLineAmt = "";
    public String transCode = "";
    public String trnsDateTime = "";
    public String trnsRsltCode = "";
    public String trnsToken = "";
    public String trustAcnt = "";
    public String trustFee = "";
    public String unit = "";

    /**
     * Reads the next value with this class's loader and casts it to String. A value that is not a
     * String throws ClassCastException, and a null passes through unchanged.
     */
    static String getClassLoaderString(Parcel parcel) {
        return (String) parcel.readValue(FI000506.class.getClassLoader());
    }

    /**
     * Zero declares that the parcelled form carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the field whose name equals key. Matching uses String.equals, so it is
     * case-sensitive and a null key throws NullPointerException. Lookup is a linear chain of up to
     * 32 comparisons; "CDSCrate" is checked last.
     */
    public String get(String key) {
        if (key.equals("custId")) {
            return this.custId;
        } else if (key.equals("trustAcnt")) {
            return this.trustAcnt;
        } else if (key.equals("transCode")) {
            return this.transCode;
        } else if (key.equals("fundCode")) {
            return this.fundCode;
        } else if (key.equals("investType")) {
            return this.investType;
        } else if (key.equals("currency")) {
            return this.currency;
        } else if (key.equals("inCurrency")) {
            return this.inCurrency;
        } else if (key.equals("amount")) {
            return this.amount;
        } else if (key.equals("unit")) {
            return this.unit;
        } else if (key.equals("redeemAmnt")) {
            return this.redeemAmnt;
        } else if (key.equals("enrollDate")) {
            return this.enrollDate;
        } else if (key.equals("effectDate")) {
            return this.effectDate;
        } else if (key.equals("redeemAcnt")) {
            return this.redeemAcnt;
        } else if (key.equals("redeemType")) {
            return this.redeemType;
        } else if (key.equals("redeemUnit")) {
            return this.redeemUnit;
        } else if (key.equals("trustFee")) {
            return this.trustFee;
        } else if (key.equals("isContinue")) {
            return this.isContinue;
        } else if (key.equals("nonSetPswd")) {
            return this.nonSetPswd;
        } else if (key.equals("trnsToken")) {
            return this.trnsToken;
        } else if (key.equals("hostCode")) {
            return this.hostCode;
        } else if (key.equals("hostCodeMsg")) {
            return this.hostCodeMsg;
        } else if (key.equals("trnsRsltCode")) {
            return this.trnsRsltCode;
        } else if (key.equals("trnsDateTime")) {
            return this.trnsDateTime;
        } else if (key.equals("item")) {
            return this.item;
        } else if (key.equals("fundName")) {
            return this.fundName;
        } else if (key.equals("investTypeDesc")) {
            return this.investTypeDesc;
        } else if (key.equals("remainAmnt")) {
            return this.remainAmnt;
        } else if (key.equals("shortLineAmt")) {
            return this.shortLineAmt;
        } else if (key.equals("redeemTypeDesc")) {
            return this.redeemTypeDesc;
        } else if (key.equals("isContinueDesc")) {
            return this.isContinueDesc;
        } else if (key.equals("reserveTransCode")) {
            return this.reserveTransCode;
        } else if (key.equals("CDSCrate")) {
            return this.CDSCrate;
        } else {
            return "";
        }
    }

    /**
     * Fixed identifier for this record type. It is lower-case, while the class name is upper-case.
     */
    public String getTelegramID() {
        return "fi000506";
    }

    /**
     * Mirror of get with the same 32 keys. An unknown key is silently ignored, and a null value is
     * stored as is, replacing the "" default.
     */
    public void set(String key, String value) {
        if (key.equals("custId")) {
            this.custId = value;
        } else if (key.equals("trustAcnt")) {
            this.trustAcnt = value;
        } else if (key.equals("transCode")) {
            this.transCode = value;
        } else if (key.equals("fundCode")) {
            this.fundCode = value;
        } else if (key.equals("investType")) {
            this.investType = value;
        } else if (key.equals("currency")) {
            this.currency = value;
        } else if (key.equals("inCurrency")) {
            this.inCurrency = value;
        } else if (key.equals("amount")) {
            this.amount = value;
        } else if (key.equals("unit")) {
            this.unit = value;
        } else if (key.equals("redeemAmnt")) {
            this.redeemAmnt = value;
        } else if (key.equals("enrollDate")) {
            this.enrollDate = value;
        } else if (key.equals("effectDate")) {
            this.effectDate = value;
        } else if (key.equals("redeemAcnt")) {
            this.redeemAcnt = value;
        } else if (key.equals("redeemType")) {
            this.redeemType = value;
        } else if (key.equals("redeemUnit")) {
            this.redeemUnit = value;
        } else if (key.equals("trustFee")) {
            this.trustFee = value;
        } else if (key.equals("isContinue")) {
            this.isContinue = value;
        } else if (key.equals("nonSetPswd")) {
            this.nonSetPswd = value;
        } else if (key.equals("trnsToken")) {
            this.trnsToken = value;
        } else if (key.equals("hostCode")) {
            this.hostCode = value;
        } else if (key.equals("hostCodeMsg")) {
            this.hostCodeMsg = value;
        } else if (key.equals("trnsRsltCode")) {
            this.trnsRsltCode = value;
        } else if (key.equals("trnsDateTime")) {
            this.trnsDateTime = value;
        } else if (key.equals("item")) {
            this.item = value;
        } else if (key.equals("fundName")) {
            this.fundName = value;
        } else if (key.equals("investTypeDesc")) {
            this.investTypeDesc = value;
        } else if (key.equals("remainAmnt")) {
            this.remainAmnt = value;
        } else if (key.equals("shortLineAmt")) {
            this.shortLineAmt = value;
        } else if (key.equals("redeemTypeDesc")) {
            this.redeemTypeDesc = value;
        } else if (key.equals("isContinueDesc")) {
            this.isContinueDesc = value;
        } else if (key.equals("reserveTransCode")) {
            this.reserveTransCode = value;
        } else if (key.equals("CDSCrate")) {
            this.CDSCrate = value;
        }
    }

    /**
     * Writes all 32 fields through writeValue, in the exact sequence CREATOR reads them. flags is
     * unused, and null fields are written as null markers.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.custId);
        parcel.writeValue(this.trustAcnt);
        parcel.writeValue(this.transCode);
        parcel.writeValue(this.fundCode);
        parcel.writeValue(this.investType);
        parcel.writeValue(this.currency);
        parcel.writeValue(this.inCurrency);
        parcel.writeValue(this.amount);
        parcel.writeValue(this.unit);
        parcel.writeValue(this.redeemAmnt);
        parcel.writeValue(this.enrollDate);
        parcel.writeValue(this.effectDate);
        parcel.writeValue(this.redeemAcnt);
        parcel.writeValue(this.redeemType);
        parcel.writeValue(this.redeemUnit);
        parcel.writeValue(this.trustFee);
        parcel.writeValue(this.isContinue);
        parcel.writeValue(this.nonSetPswd);
        parcel.writeValue(this.trnsToken);
        parcel.writeValue(this.hostCode);
        parcel.writeValue(this.hostCodeMsg);
        parcel.writeValue(this.trnsRsltCode);
        parcel.writeValue(this.trnsDateTime);
        parcel.writeValue(this.item);
        parcel.writeValue(this.fundName);
        parcel.writeValue(this.investTypeDesc);
        parcel.writeValue(this.remainAmnt);
        parcel.writeValue(this.shortLineAmt);
        parcel.writeValue(this.redeemTypeDesc);
        parcel.writeValue(this.isContinueDesc);
        parcel.writeValue(this.reserveTransCode);
        // Last value written; it must stay last in createFromParcel as well.
        parcel.writeValue(this.CDSCrate);
    }
}
