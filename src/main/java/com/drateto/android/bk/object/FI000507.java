/*
 * Holds the string fields of another fund request/response record, named fi000507 by
 * getTelegramID, including outgoing and incoming fund codes, fee amounts and two separate
 * pay-account fields. Fields are public and also reachable by name through get and set, whose keys
 * equal the field names. Parcelling writes 28 fields in a fixed order in writeToParcel, and
 * CREATOR reads them back in that order. Unlike FI000506, no field has an initializer, so every
 * field is null until set or unparcelled.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000507 extends Data implements IData, Parcelable {
    /**
     * Raw Creator looked up by the platform through the field name CREATOR. createFromParcel must
     * read in exactly the order writeToParcel writes.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public FI000507 createFromParcel(Parcel parcel) {
            // The read order here is not the declaration order. For example, currency is read
            // sixteenth, after investTypeDesc, because writeToParcel writes it there. Matching
            // that write position, not the field list, is what keeps values in their own fields.
            FI000507 fundData = new FI000507();
            fundData.custId = getClassLoaderString(parcel);
            fundData.trustAcnt = getClassLoaderString(parcel);
            fundData.transCode = getClassLoaderString(parcel);
            fundData.fundCode = getClassLoaderString(parcel);
            fundData.investType = getClassLoaderString(parcel);
            fundData.inCurrency = getClassLoaderString(parcel);
            fundData.amount = getClassLoaderString(parcel);
            fundData.unit = getClassLoaderString(parcel);
            fundData.transAmount = getClassLoaderString(parcel);
            fundData.payAcnt = getClassLoaderString(parcel);
            fundData.redeemType = getClassLoaderString(parcel);
            fundData.inFundCode = getClassLoaderString(parcel);
            fundData.trnsDatetime = getClassLoaderString(parcel);
            fundData.fundName = getClassLoaderString(parcel);
            fundData.investTypeDesc = getClassLoaderString(parcel);
            // If this read moved above inCurrency, the two currency values, and every value
            // between, would land in the wrong fields.
            fundData.currency = getClassLoaderString(parcel);
            fundData.outAmount = getClassLoaderString(parcel);
            fundData.outUnit = getClassLoaderString(parcel);
            fundData.inFundName = getClassLoaderString(parcel);
            fundData.payAccount = getClassLoaderString(parcel);
            fundData.enrollDate = getClassLoaderString(parcel);
            fundData.effectDate = getClassLoaderString(parcel);
            fundData.bankSrvFee = getClassLoaderString(parcel);
            fundData.fndComSrvFee = getClassLoaderString(parcel);
            fundData.totalFee = getClassLoaderString(parcel);
            fundData.redeemTypeDesc = getClassLoaderString(parcel);
            fundData.shortLineAmt = getClassLoaderString(parcel);
            fundData.trnsToken = getClassLoaderString(parcel);
            // Fields absent from the parcel's values stay null, as they have no default.
            return fundData;
        }

        // Array slots start as null.
        public FI000507[] newArray(int size) {
            return new FI000507[size];
        }
    };
    /**
     * No initializers: get can return null for any of these fields, so callers formatting the
     * result must handle null.
     */
    public String amount;
    public String bankSrvFee;
    public String currency;
    public String custId;
    public String effectDate;
    public String enrollDate;
    public String fndComSrvFee;
    public String fundCode;
    public String fundName;
    public String inCurrency;
    public String inFundCode;
    public String inFundName;
    public String investType;
    public String investTypeDesc;
    public String outAmount;
    public String outUnit;
    /**
     * payAccount and payAcnt are distinct fields with distinct keys, each written and read at its
     * own position.
     */
    public String payAccount;
    public String payAcnt;
    public String redeemType;
    public String redeemTypeDesc;
    public String shortLineAmt;
    public String totalFee;
    public String transAmount;
    public String transCode;
    public String trnsDatetime;
    public String trnsToken;
    public String trustAcnt;
    public String unit;

    /**
     * Same read helper as in FI000506, bound to this class's loader. A non-String value throws
     * ClassCastException, while a null passes through.
     */
    static String getClassLoaderString(Parcel parcel) {
        return (String) parcel.readValue(FI000507.class.getClassLoader());
    }

    /**
     * Zero declares that no file descriptors are parcelled.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Case-sensitive name lookup over 28 keys. A null key throws NullPointerException, and a known
     * key whose field was never set returns null.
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
        } else if (key.equals("inCurrency")) {
            return this.inCurrency;
        } else if (key.equals("amount")) {
            return this.amount;
        } else if (key.equals("unit")) {
            return this.unit;
        } else if (key.equals("transAmount")) {
            return this.transAmount;
        } else if (key.equals("payAcnt")) {
            return this.payAcnt;
        } else if (key.equals("redeemType")) {
            return this.redeemType;
        } else if (key.equals("inFundCode")) {
            return this.inFundCode;
        } else if (key.equals("trnsDatetime")) {
            // The key is spelled "trnsDatetime" with a lower-case t. Since equals is
            // case-sensitive, "trnsDateTime" as used by FI000506 falls through to the "" branch
            // here.
            return this.trnsDatetime;
        } else if (key.equals("fundName")) {
            return this.fundName;
        } else if (key.equals("investTypeDesc")) {
            return this.investTypeDesc;
        } else if (key.equals("currency")) {
            return this.currency;
        } else if (key.equals("outAmount")) {
            return this.outAmount;
        } else if (key.equals("outUnit")) {
            return this.outUnit;
        } else if (key.equals("inFundName")) {
            return this.inFundName;
        } else if (key.equals("payAccount")) {
            return this.payAccount;
        } else if (key.equals("enrollDate")) {
            return this.enrollDate;
        } else if (key.equals("effectDate")) {
            return this.effectDate;
        } else if (key.equals("bankSrvFee")) {
            return this.bankSrvFee;
        } else if (key.equals("fndComSrvFee")) {
            return this.fndComSrvFee;
        } else if (key.equals("totalFee")) {
            return this.totalFee;
        } else if (key.equals("redeemTypeDesc")) {
            return this.redeemTypeDesc;
        } else if (key.equals("shortLineAmt")) {
            return this.shortLineAmt;
        } else if (key.equals("trnsToken")) {
            return this.trnsToken;
        } else {
            return "";
        }
    }

    /**
     * Fixed identifier for this record type.
     */
    public String getTelegramID() {
        return "fi000507";
    }

    /**
     * Mirror of get with the same 28 keys and spellings. An unknown key is ignored without error.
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
        } else if (key.equals("inCurrency")) {
            this.inCurrency = value;
        } else if (key.equals("amount")) {
            this.amount = value;
        } else if (key.equals("unit")) {
            this.unit = value;
        } else if (key.equals("transAmount")) {
            this.transAmount = value;
        } else if (key.equals("payAcnt")) {
            this.payAcnt = value;
        } else if (key.equals("redeemType")) {
            this.redeemType = value;
        } else if (key.equals("inFundCode")) {
            this.inFundCode = value;
        } else if (key.equals("trnsDatetime")) {
            this.trnsDatetime = value;
        } else if (key.equals("fundName")) {
            this.fundName = value;
        } else if (key.equals("investTypeDesc")) {
            this.investTypeDesc = value;
        } else if (key.equals("currency")) {
            this.currency = value;
        } else if (key.equals("outAmount")) {
            this.outAmount = value;
        } else if (key.equals("outUnit")) {
            this.outUnit = value;
        } else if (key.equals("inFundName")) {
            this.inFundName = value;
        } else if (key.equals("payAccount")) {
            this.payAccount = value;
        } else if (key.equals("enrollDate")) {
            this.enrollDate = value;
        } else if (key.equals("effectDate")) {
            this.effectDate = value;
        } else if (key.equals("bankSrvFee")) {
            this.bankSrvFee = value;
        } else if (key.equals("fndComSrvFee")) {
            this.fndComSrvFee = value;
        } else if (key.equals("totalFee")) {
            this.totalFee = value;
        } else if (key.equals("redeemTypeDesc")) {
            this.redeemTypeDesc = value;
        } else if (key.equals("shortLineAmt")) {
            this.shortLineAmt = value;
        } else if (key.equals("trnsToken")) {
            this.trnsToken = value;
        }
    }

    /**
     * Writes 28 values through writeValue, with null fields written as null markers. flags is
     * unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.custId);
        parcel.writeValue(this.trustAcnt);
        parcel.writeValue(this.transCode);
        parcel.writeValue(this.fundCode);
        parcel.writeValue(this.investType);
        parcel.writeValue(this.inCurrency);
        parcel.writeValue(this.amount);
        parcel.writeValue(this.unit);
        parcel.writeValue(this.transAmount);
        parcel.writeValue(this.payAcnt);
        parcel.writeValue(this.redeemType);
        parcel.writeValue(this.inFundCode);
        parcel.writeValue(this.trnsDatetime);
        parcel.writeValue(this.fundName);
        parcel.writeValue(this.investTypeDesc);
        parcel.writeValue(this.currency);
        parcel.writeValue(this.outAmount);
        parcel.writeValue(this.outUnit);
        parcel.writeValue(this.inFundName);
        parcel.writeValue(this.payAccount);
        parcel.writeValue(this.enrollDate);
        parcel.writeValue(this.effectDate);
        parcel.writeValue(this.bankSrvFee);
        parcel.writeValue(this.fndComSrvFee);
        parcel.writeValue(this.totalFee);
        parcel.writeValue(this.redeemTypeDesc);
        parcel.writeValue(this.shortLineAmt);
        // Last value written; trnsToken must also be the last one read in createFromParcel.
        parcel.writeValue(this.trnsToken);
    }
}
