/*
 * Holds one request or response record for the telegram "fi000504" as 31 string fields, all
 * starting as empty strings. Callers read and write those fields by name through get and set, and
 * getTelegramID tells them which telegram the record belongs to. To pass the record between
 * Android components, writeToParcel writes every field to a Parcel in declaration order. The
 * CREATOR then rebuilds a new instance by reading them back in exactly the same order. Adding,
 * removing or reordering a field means changing the field list, get, set, writeToParcel and
 * createFromParcel together.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @FileName : FI000504
 * @Package : com.drateto.android.bk.object
 * @Description : 電文fi000504的Data
 */
public class FI000504 extends Data implements Parcelable, IData {
    /**
     * Every field starts as "" instead of null, so get returns an empty string for any field that
     * was never filled. A field only becomes null if set is called with a null value or a null is
     * read back from a Parcel.
     */
    public String custId = "";
    public String trustAcnt = "";
    public String transCode = "";
    public String fundCode = "";
    public String investType = "";
    public String currency = "";
    public String inCurrency = "";
    public String amount = "";
    public String unit = "";
    public String redeemAmnt = "";
    public String enrollDate = "";
    public String effectDate = "";
    public String redeemAcnt = "";
    public String redeemType = "";
    public String redeemUnit = "";
    public String trustFee = "";
    public String isContinue = "";
    public String nonSetPswd = "";
    public String trnsToken = "";
    public String hostCode = "";
    public String hostCodeMsg = "";
    public String trnsRsltCode = "";
    public String trnsDateTime = "";
    public String item = "";
    public String fundName = "";
    public String investTypeDesc = "";
    public String remainAmnt = "";
    public String shortLineAmt = "";
    public String redeemTypeDesc = "";
    public String isContinueDesc = "";
    /**
     * The key for this field is the exact string "CDSCrate", with the upper-case start. get and
     * set compare keys case-sensitively, so "cdscRate" or "cdscrate" would not match it.
     */
    public String CDSCrate = "";

    /**
     * Returns the fixed telegram identifier in lower case, which matches the package comment's
     * name for this record.
     */
    @Override
    public String getTelegramID() {
        return "fi000504";
    }

    /**
     * Finds the field by comparing the key against each field name in turn and returns the first
     * match. For example, get("fundCode") passes four comparisons and returns the current
     * fundCode.
     */
    @Override
    public String get(String key) {

        // The key is the receiver of equals, so a null key throws NullPointerException here
        // instead of falling through to the empty-string result.
        if (key.equals("custId")) {
            return custId;
        } else if (key.equals("trustAcnt")) {
            return trustAcnt;
        } else if (key.equals("transCode")) {
            return transCode;
        } else if (key.equals("fundCode")) {
            return fundCode;
        } else if (key.equals("investType")) {
            return investType;
        } else if (key.equals("currency")) {
            return currency;
        } else if (key.equals("inCurrency")) {
            return inCurrency;
        } else if (key.equals("amount")) {
            return amount;
        } else if (key.equals("unit")) {
            return unit;
        } else if (key.equals("redeemAmnt")) {
            return redeemAmnt;
        } else if (key.equals("enrollDate")) {
            return enrollDate;
        } else if (key.equals("effectDate")) {
            return effectDate;
        } else if (key.equals("redeemAcnt")) {
            return redeemAcnt;
        } else if (key.equals("redeemType")) {
            return redeemType;
        } else if (key.equals("redeemUnit")) {
            return redeemUnit;
        } else if (key.equals("trustFee")) {
            return trustFee;
        } else if (key.equals("isContinue")) {
            return isContinue;
        } else if (key.equals("nonSetPswd")) {
            return nonSetPswd;
        } else if (key.equals("trnsToken")) {
            return trnsToken;
        } else if (key.equals("hostCode")) {
            return hostCode;
        } else if (key.equals("hostCodeMsg")) {
            return hostCodeMsg;
        } else if (key.equals("trnsRsltCode")) {
            return trnsRsltCode;
        } else if (key.equals("trnsDateTime")) {
            return trnsDateTime;
        } else if (key.equals("item")) {
            return item;
        } else if (key.equals("fundName")) {
            return fundName;
        } else if (key.equals("investTypeDesc")) {
            return investTypeDesc;
        } else if (key.equals("remainAmnt")) {
            return remainAmnt;
        } else if (key.equals("shortLineAmt")) {
            return shortLineAmt;
        } else if (key.equals("redeemTypeDesc")) {
            return redeemTypeDesc;
        } else if (key.equals("isContinueDesc")) {
            return isContinueDesc;
        } else if (key.equals("CDSCrate")) {
            return CDSCrate;
        }
        // Any key that matches no field ends up here, so a misspelled key such as "redeemAmount"
        // returns "" exactly as an empty field would.
        return "";
    }

    /**
     * Uses the same name-by-name matching as get. An unknown key changes nothing and reports no
     * error, so a typo in a key is silently lost. A null key throws NullPointerException on the
     * first comparison.
     */
    @Override
    public void set(String key, String value) {

        // The value is stored unchanged, including null. A later get on that key then returns
        // null, not "".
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
        } else if (key.equals("CDSCrate")) {
            this.CDSCrate = value;
        }
    }

    /**
     * Returns 0 because the record holds only strings and no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 31 fields in the same order in which createFromParcel reads them back. The Parcel
     * holds no field names, so position alone decides which value lands in which field. If this
     * list and the read list fall out of step, every later field is filled with its neighbour's
     * value.
     */
    public void writeToParcel(Parcel out, int flags) {
        // writeValue stores a type tag in front of each string, and it writes null as a null tag,
        // so null fields survive the round trip as null.
        out.writeValue(this.custId);
        out.writeValue(this.trustAcnt);
        out.writeValue(this.transCode);
        out.writeValue(this.fundCode);
        out.writeValue(this.investType);
        out.writeValue(this.currency);
        out.writeValue(this.inCurrency);
        out.writeValue(this.amount);
        out.writeValue(this.unit);
        out.writeValue(this.redeemAmnt);
        out.writeValue(this.enrollDate);
        out.writeValue(this.effectDate);
        out.writeValue(this.redeemAcnt);
        out.writeValue(this.redeemType);
        out.writeValue(this.redeemUnit);
        out.writeValue(this.trustFee);
        out.writeValue(this.isContinue);
        out.writeValue(this.nonSetPswd);
        out.writeValue(this.trnsToken);
        out.writeValue(this.hostCode);
        out.writeValue(this.hostCodeMsg);
        out.writeValue(this.trnsRsltCode);
        out.writeValue(this.trnsDateTime);
        out.writeValue(this.item);
        out.writeValue(this.fundName);
        out.writeValue(this.investTypeDesc);
        out.writeValue(this.remainAmnt);
        out.writeValue(this.shortLineAmt);
        out.writeValue(this.redeemTypeDesc);
        out.writeValue(this.isContinueDesc);
        out.writeValue(this.CDSCrate);
    }

    //建立FI000504的Parcelable物件CREATOR
    public static final Creator CREATOR = new Creator() {
        //先指定新的Data物件
        public FI000504 createFromParcel(Parcel in) {
            // Starts from a fresh instance whose fields are all "", then overwrites each one from
            // the Parcel. Reads must follow writeToParcel's order exactly, from custId first to
            // CDSCrate last.
            FI000504 out = new FI000504();

            //由Parcel取出並設定初始值到Data中。
            out.custId = getClassLoaderString(in);
            out.trustAcnt = getClassLoaderString(in);
            out.transCode = getClassLoaderString(in);
            out.fundCode = getClassLoaderString(in);
            out.investType = getClassLoaderString(in);
            out.currency = getClassLoaderString(in);
            out.inCurrency = getClassLoaderString(in);
            out.amount = getClassLoaderString(in);
            out.unit = getClassLoaderString(in);
            out.redeemAmnt = getClassLoaderString(in);
            out.enrollDate = getClassLoaderString(in);
            out.effectDate = getClassLoaderString(in);
            out.redeemAcnt = getClassLoaderString(in);
            out.redeemType = getClassLoaderString(in);
            out.redeemUnit = getClassLoaderString(in);
            out.trustFee = getClassLoaderString(in);
            out.isContinue = getClassLoaderString(in);
            out.nonSetPswd = getClassLoaderString(in);
            out.trnsToken = getClassLoaderString(in);
            out.hostCode = getClassLoaderString(in);
            out.hostCodeMsg = getClassLoaderString(in);
            out.trnsRsltCode = getClassLoaderString(in);
            out.trnsDateTime = getClassLoaderString(in);
            out.item = getClassLoaderString(in);
            out.fundName = getClassLoaderString(in);
            out.investTypeDesc = getClassLoaderString(in);
            out.remainAmnt = getClassLoaderString(in);
            out.shortLineAmt = getClassLoaderString(in);
            out.redeemTypeDesc = getClassLoaderString(in);
            out.isContinueDesc = getClassLoaderString(in);
            // Last value written by writeToParcel, so after this read the Parcel position sits
            // just past this record's data.
            out.CDSCrate = getClassLoaderString(in);

            // The rebuilt object shares no state with the one that was written. It is a new
            // instance filled only from the parcelled values.
            return out;
        }

        // Android calls this to allocate arrays of this type when unparcelling, and every slot of
        // the returned array starts as null.
        @Override
        public FI000504[] newArray(int size) {
            return new FI000504[size];
        }
    };

    //將Parcel裡面的值轉成字串用。
    static String getClassLoaderString(Parcel in) {
        // Reads the next tagged value and casts it to String. A null entry comes back as null. If
        // the entry at this position was not written as a String, the cast throws
        // ClassCastException.
        return (String) in.readValue(FI000504.class.getClassLoader());
    }
}
