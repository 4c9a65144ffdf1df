/*
 * Holds one request or response record for the telegram "fi000505" as 27 string fields, all
 * starting as empty strings. Callers read and write those fields by name through get and set, and
 * getTelegramID tells them which telegram the record belongs to. To pass the record between
 * Android components, writeToParcel writes every field to a Parcel in declaration order. The
 * CREATOR then rebuilds a new instance by reading them back in exactly the same order. A new field
 * has to be added to the field list, get, set, writeToParcel and createFromParcel together, or it
 * is neither readable by name nor kept across parcelling.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @FileName : FI000505
 * @Package : com.drateto.android.bk.object
 * @Description : 電文fi000505的Data
 */
public class FI000505 extends Data implements Parcelable, IData {
    /**
     * Every field defaults to "", so an unset field reads back as an empty string through get
     * rather than null.
     */
    public String custId = "";
    public String trustAcnt = "";
    public String transCode = "";
    public String fundCode = "";
    public String investType = "";
    public String inCurrency = "";
    public String amount = "";
    public String unit = "";
    public String redeemAmnt = "";
    public String redeemAcnt = "";
    public String redeemType = "";
    public String isContinue = "";
    public String bookDate = "";
    /**
     * This field and its key are spelled "trnsDatetime", with a lower-case "t" in "time". Keys are
     * matched case-sensitively, so "trnsDateTime" would not reach this field.
     */
    public String trnsDatetime = "";
    public String fundName = "";
    public String investTypeDesc = "";
    public String currency = "";
    public String redeemUnit = "";
    public String remainAmnt = "";
    public String enrollDate = "";
    public String effectDate = "";
    public String trustFee = "";
    public String shortLineAmt = "";
    public String redeemTypeDesc = "";
    public String isContinueDesc = "";
    public String trnsToken = "";
    public String CDSCrate = "";

    /**
     * Returns the fixed identifier of the telegram this record belongs to.
     */
    @Override
    public String getTelegramID() {
        return "fi000505";
    }

    /**
     * Walks the key comparisons in order and returns the first field whose name equals the key.
     * For example, get("bookDate") passes twelve comparisons and returns bookDate.
     */
    @Override
    public String get(String key) {

        // A null key throws NullPointerException here, because the key is the receiver of equals.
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
        } else if (key.equals("inCurrency")) {
            return inCurrency;
        } else if (key.equals("amount")) {
            return amount;
        } else if (key.equals("unit")) {
            return unit;
        } else if (key.equals("redeemAmnt")) {
            return redeemAmnt;
        } else if (key.equals("redeemAcnt")) {
            return redeemAcnt;
        } else if (key.equals("redeemType")) {
            return redeemType;
        } else if (key.equals("isContinue")) {
            return isContinue;
        } else if (key.equals("bookDate")) {
            return bookDate;
        } else if (key.equals("trnsDatetime")) {
            return trnsDatetime;
        } else if (key.equals("fundName")) {
            return fundName;
        } else if (key.equals("investTypeDesc")) {
            return investTypeDesc;
        } else if (key.equals("currency")) {
            return currency;
        } else if (key.equals("redeemUnit")) {
            return redeemUnit;
        } else if (key.equals("remainAmnt")) {
            return remainAmnt;
        } else if (key.equals("enrollDate")) {
            return enrollDate;
        } else if (key.equals("effectDate")) {
            return effectDate;
        } else if (key.equals("trustFee")) {
            return trustFee;
        } else if (key.equals("shortLineAmt")) {
            return shortLineAmt;
        } else if (key.equals("redeemTypeDesc")) {
            return redeemTypeDesc;
        } else if (key.equals("isContinueDesc")) {
            return isContinueDesc;
        } else if (key.equals("trnsToken")) {
            return trnsToken;
        } else if (key.equals("CDSCrate")) {
            return CDSCrate;
        }

        // Reached for any key that matches no field, so an unknown key is indistinguishable from
        // an empty field.
        return "";
    }

    /**
     * Assigns the value to the field named by the key and ignores unknown keys without reporting
     * an error. A null value is stored as is, and get then returns null for that key.
     */
    @Override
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
        } else if (key.equals("redeemAmnt")) {
            this.redeemAmnt = value;
        } else if (key.equals("redeemAcnt")) {
            this.redeemAcnt = value;
        } else if (key.equals("redeemType")) {
            this.redeemType = value;
        } else if (key.equals("isContinue")) {
            this.isContinue = value;
        } else if (key.equals("bookDate")) {
            this.bookDate = value;
        } else if (key.equals("trnsDatetime")) {
            this.trnsDatetime = value;
        } else if (key.equals("fundName")) {
            this.fundName = value;
        } else if (key.equals("investTypeDesc")) {
            this.investTypeDesc = value;
        } else if (key.equals("currency")) {
            this.currency = value;
        } else if (key.equals("redeemUnit")) {
            this.redeemUnit = value;
        } else if (key.equals("remainAmnt")) {
            this.remainAmnt = value;
        } else if (key.equals("enrollDate")) {
            this.enrollDate = value;
        } else if (key.equals("effectDate")) {
            this.effectDate = value;
        } else if (key.equals("trustFee")) {
            this.trustFee = value;
        } else if (key.equals("shortLineAmt")) {
            this.shortLineAmt = value;
        } else if (key.equals("redeemTypeDesc")) {
            this.redeemTypeDesc = value;
        } else if (key.equals("isContinueDesc")) {
            this.isContinueDesc = value;
        } else if (key.equals("trnsToken")) {
            this.trnsToken = value;
        } else if (key.equals("CDSCrate")) {
            this.CDSCrate = value;
        }
    }

    /**
     * Returns 0 because the record carries only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 27 fields as tagged values. The write order here must stay identical to the read
     * order in createFromParcel, because the Parcel records only values, not names.
     */
    public void writeToParcel(Parcel out, int flags) {
        // Null fields are written as a null tag and come back as null, so parcelling does not
        // restore the "" default.
        out.writeValue(this.custId);
        out.writeValue(this.trustAcnt);
        out.writeValue(this.transCode);
        out.writeValue(this.fundCode);
        out.writeValue(this.investType);
        out.writeValue(this.inCurrency);
        out.writeValue(this.amount);
        out.writeValue(this.unit);
        out.writeValue(this.redeemAmnt);
        out.writeValue(this.redeemAcnt);
        out.writeValue(this.redeemType);
        out.writeValue(this.isContinue);
        out.writeValue(this.bookDate);
        out.writeValue(this.trnsDatetime);
        out.writeValue(this.fundName);
        out.writeValue(this.investTypeDesc);
        out.writeValue(this.currency);
        out.writeValue(this.redeemUnit);
        out.writeValue(this.remainAmnt);
        out.writeValue(this.enrollDate);
        out.writeValue(this.effectDate);
        out.writeValue(this.trustFee);
        out.writeValue(this.shortLineAmt);
        out.writeValue(this.redeemTypeDesc);
        out.writeValue(this.isContinueDesc);
        out.writeValue(this.trnsToken);
        out.writeValue(this.CDSCrate);
    }

    //建立FI000505的Parcelable物件CREATOR
    public static final Creator CREATOR = new Creator() {
        //先指定新的Data物件
        public FI000505 createFromParcel(Parcel in) {
            // Begins from a fresh instance, then replaces every field with the next value read, in
            // the same sequence writeToParcel used.
            FI000505 out = new FI000505();

            //由Parcel取出並設定初始值到Data中。
            out.custId = getClassLoaderString(in);
            out.trustAcnt = getClassLoaderString(in);
            out.transCode = getClassLoaderString(in);
            out.fundCode = getClassLoaderString(in);
            out.investType = getClassLoaderString(in);
            out.inCurrency = getClassLoaderString(in);
            out.amount = getClassLoaderString(in);
            out.unit = getClassLoaderString(in);
            out.redeemAmnt = getClassLoaderString(in);
            out.redeemAcnt = getClassLoaderString(in);
            out.redeemType = getClassLoaderString(in);
            out.isContinue = getClassLoaderString(in);
            out.bookDate = getClassLoaderString(in);
            out.trnsDatetime = getClassLoaderString(in);
            out.fundName = getClassLoaderString(in);
            out.investTypeDesc = getClassLoaderString(in);
            out.currency = getClassLoaderString(in);
            out.redeemUnit = getClassLoaderString(in);
            out.remainAmnt = getClassLoaderString(in);
            out.enrollDate = getClassLoaderString(in);
            out.effectDate = getClassLoaderString(in);
            out.trustFee = getClassLoaderString(in);
            out.shortLineAmt = getClassLoaderString(in);
            out.redeemTypeDesc = getClassLoaderString(in);
            out.isContinueDesc = getClassLoaderString(in);
            out.trnsToken = getClassLoaderString(in);
            // Last value written by writeToParcel. Reading fewer values would leave CDSCrate at
            // "", and reading more would run into whatever follows this record in the Parcel.
            out.CDSCrate = getClassLoaderString(in);

            // Returns a new object built only from the parcelled values.
            return out;
        }

        // Used by Android to allocate arrays of this type during unparcelling, and every slot
        // starts as null.
        @Override
        public FI000505[] newArray(int size) {
            return new FI000505[size];
        }
    };

    //將Parcel裡面的值轉成字串用。
    static String getClassLoaderString(Parcel in) {
        // Reads the next tagged value and casts it to String, so null stays null and a non-String
        // entry causes ClassCastException.
        return (String) in.readValue(FI000505.class.getClassLoader());
    }
}
