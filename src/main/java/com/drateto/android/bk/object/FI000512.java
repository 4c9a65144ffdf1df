/*
 * Holds one flat record of named string fields and moves it two ways: by string key through set
 * and get, and across an Android Parcel through writeToParcel and the companion creator class. set
 * and get map the same key names onto the same public fields, so a value stored with set under a
 * key is returned by get under that key. Unknown keys are ignored by set and answered with an
 * empty string by get. writeToParcel emits every field in a fixed order, and the creator reads
 * them back in that same order, so the two sequences must be changed together.
 */
package com.drateto.android.bk.object;

import android.os.Parcel;
import android.os.Parcelable;

public class FI000512 extends Data implements Parcelable, IData
{
    /**
     * Reads the next typed value from the parcel and casts it to String; the creator calls it once
     * per field. A null written by writeValue comes back as null, and a value of any other type at
     * this position throws ClassCastException, so the read order must match the write order
     * exactly.
     */
    static String getClassLoaderString(Parcel in)
    {
        return (String)in.readValue(FI000512.class.getClassLoader());
    }

    /*
     * IData functions
     */
    public String getTelegramID()
    {
        // Fixed identifier for this record type, the same for every instance whatever the field
        // contents.
        return "fi000512";
    }

    /**
     * Stores value into the field whose name matches key, comparing with equals, so matching is
     * exact and case-sensitive. A key that matches none of the branches leaves every field
     * unchanged and reports nothing, and a null value clears the matched field.
     */
    public void set(String key, String value)
    {
        // key is the receiver of equals, so a null key throws NullPointerException before any
        // field is touched. The 43 literal keys are distinct, so at most one branch matches and
        // the order only sets how many comparisons run, e.g. 'shortLineAmt' is matched on the 43rd
        // comparison.
        if (key.equals("custId"))
        {
            this.custId = value;
        }
        else if (key.equals("trustAcnt"))
        {
            this.trustAcnt = value;
        }
        else if (key.equals("transCode"))
        {
            this.transCode = value;
        }
        else if (key.equals("fundCode"))
        {
            this.fundCode = value;
        }
        else if (key.equals("investType"))
        {
            this.investType = value;
        }
        else if (key.equals("currency"))
        {
            this.currency = value;
        }
        else if (key.equals("inCurrency"))
        {
            this.inCurrency = value;
        }
        else if (key.equals("amount"))
        {
            this.amount = value;
        }
        else if (key.equals("unit"))
        {
            this.unit = value;
        }
        else if (key.equals("outAmount1"))
        {
            this.outAmount1 = value;
        }
        else if (key.equals("outAmount2"))
        {
            this.outAmount2 = value;
        }
        else if (key.equals("outAmount3"))
        {
            this.outAmount3 = value;
        }
        else if (key.equals("outUnit1"))
        {
            this.outUnit1 = value;
        }
        else if (key.equals("outUnit2"))
        {
            this.outUnit2 = value;
        }
        else if (key.equals("outUnit3"))
        {
            this.outUnit3 = value;
        }
        else if (key.equals("enrollDate"))
        {
            this.enrollDate = value;
        }
        else if (key.equals("effectDate"))
        {
            this.effectDate = value;
        }
        else if (key.equals("payAccount"))
        {
            this.payAccount = value;
        }
        else if (key.equals("redeemType"))
        {
            this.redeemType = value;
        }
        else if (key.equals("inFundCode1"))
        {
            this.inFundCode1 = value;
        }
        else if (key.equals("inFundCode2"))
        {
            this.inFundCode2 = value;
        }
        else if (key.equals("inFundCode3"))
        {
            this.inFundCode3 = value;
        }
        else if (key.equals("bankSrvFee1"))
        {
            this.bankSrvFee1 = value;
        }
        else if (key.equals("bankSrvFee2"))
        {
            this.bankSrvFee2 = value;
        }
        else if (key.equals("bankSrvFee3"))
        {
            this.bankSrvFee3 = value;
        }
        else if (key.equals("fndComSrvFee1"))
        {
            this.fndComSrvFee1 = value;
        }
        else if (key.equals("fndComSrvFee2"))
        {
            this.fndComSrvFee2 = value;
        }
        else if (key.equals("fndComSrvFee3"))
        {
            this.fndComSrvFee3 = value;
        }
        else if (key.equals("nonSetPswd"))
        {
            this.nonSetPswd = value;
        }
        else if (key.equals("trnsToken"))
        {
            this.trnsToken = value;
        }
        else if (key.equals("hostCode"))
        {
            this.hostCode = value;
        }
        else if (key.equals("hostCodeMsg"))
        {
            this.hostCodeMsg = value;
        }
        else if (key.equals("trnsRsltCode"))
        {
            this.trnsRsltCode = value;
        }
        else if (key.equals("trnsDateTime"))
        {
            this.trnsDateTime = value;
        }
        else if (key.equals("item"))
        {
            this.item = value;
        }
        else if (key.equals("fundName"))
        {
            this.fundName = value;
        }
        else if (key.equals("investTypeDesc"))
        {
            this.investTypeDesc = value;
        }
        else if (key.equals("inFundName1"))
        {
            this.inFundName1 = value;
        }
        else if (key.equals("inFundName2"))
        {
            this.inFundName2 = value;
        }
        else if (key.equals("inFundName3"))
        {
            this.inFundName3 = value;
        }
        else if (key.equals("totalFee"))
        {
            this.totalFee = value;
        }
        else if (key.equals("redeemTypeDesc"))
        {
            this.redeemTypeDesc = value;
        }
        else if (key.equals("shortLineAmt"))
        {
            this.shortLineAmt = value;
        }
    }

    /**
     * Returns the field named by key, using the same key list as set, so set(k, v) followed by
     * get(k) yields v for each of the 43 keys. A recognised field that was never assigned returns
     * null, not the empty string, and a null key throws NullPointerException here as in set.
     */
    public String get(String key)
    {
        if (key.equals("custId"))
        {
            return this.custId;
        }
        else if (key.equals("trustAcnt"))
        {
            return this.trustAcnt;
        }
        else if (key.equals("transCode"))
        {
            return this.transCode;
        }
        else if (key.equals("fundCode"))
        {
            return this.fundCode;
        }
        else if (key.equals("investType"))
        {
            return this.investType;
        }
        else if (key.equals("currency"))
        {
            return this.currency;
        }
        else if (key.equals("inCurrency"))
        {
            return this.inCurrency;
        }
        else if (key.equals("amount"))
        {
            return this.amount;
        }
        else if (key.equals("unit"))
        {
            return this.unit;
        }
        else if (key.equals("outAmount1"))
        {
            return this.outAmount1;
        }
        else if (key.equals("outAmount2"))
        {
            return this.outAmount2;
        }
        else if (key.equals("outAmount3"))
        {
            return this.outAmount3;
        }
        else if (key.equals("outUnit1"))
        {
            return this.outUnit1;
        }
        else if (key.equals("outUnit2"))
        {
            return this.outUnit2;
        }
        else if (key.equals("outUnit3"))
        {
            return this.outUnit3;
        }
        else if (key.equals("enrollDate"))
        {
            return this.enrollDate;
        }
        else if (key.equals("effectDate"))
        {
            return this.effectDate;
        }
        else if (key.equals("payAccount"))
        {
            return this.payAccount;
        }
        else if (key.equals("redeemType"))
        {
            return this.redeemType;
        }
        else if (key.equals("inFundCode1"))
        {
            return this.inFundCode1;
        }
        else if (key.equals("inFundCode2"))
        {
            return this.inFundCode2;
        }
        else if (key.equals("inFundCode3"))
        {
            return this.inFundCode3;
        }
        else if (key.equals("bankSrvFee1"))
        {
            return this.bankSrvFee1;
        }
        else if (key.equals("bankSrvFee2"))
        {
            return this.bankSrvFee2;
        }
        else if (key.equals("bankSrvFee3"))
        {
            return this.bankSrvFee3;
        }
        else if (key.equals("fndComSrvFee1"))
        {
            return this.fndComSrvFee1;
        }
        else if (key.equals("fndComSrvFee2"))
        {
            return this.fndComSrvFee2;
        }
        else if (key.equals("fndComSrvFee3"))
        {
            return this.fndComSrvFee3;
        }
        else if (key.equals("nonSetPswd"))
        {
            return this.nonSetPswd;
        }
        else if (key.equals("trnsToken"))
        {
            return this.trnsToken;
        }
        else if (key.equals("hostCode"))
        {
            return this.hostCode;
        }
        else if (key.equals("hostCodeMsg"))
        {
            return this.hostCodeMsg;
        }
        else if (key.equals("trnsRsltCode"))
        {
            return this.trnsRsltCode;
        }
        else if (key.equals("trnsDateTime"))
        {
            return this.trnsDateTime;
        }
        else if (key.equals("item"))
        {
            return this.item;
        }
        else if (key.equals("fundName"))
        {
            return this.fundName;
        }
        else if (key.equals("investTypeDesc"))
        {
            return this.investTypeDesc;
        }
        else if (key.equals("inFundName1"))
        {
            return this.inFundName1;
        }
        else if (key.equals("inFundName2"))
        {
            return this.inFundName2;
        }
        else if (key.equals("inFundName3"))
        {
            return this.inFundName3;
        }
        else if (key.equals("totalFee"))
        {
            return this.totalFee;
        }
        else if (key.equals("redeemTypeDesc"))
        {
            return this.redeemTypeDesc;
        }
        else if (key.equals("shortLineAmt"))
        {
            return this.shortLineAmt;
        }

        // Reached only when no key matched, so a caller cannot tell an unknown key from a field
        // that was explicitly set to the empty string.
        return "";
    }

    /*
     * Parcelable Functions
     */

    public int describeContents()
    {
        // Zero signals that the parcel carries no file descriptors; every value written is a
        // String or null.
        return 0;
    }

    /**
     * Writes every field with writeValue, which records a type tag before each value so that both
     * nulls and strings round-trip. flags is not consulted. The order here is the wire format:
     * FI000512Creator.createFromParcel reads the same 43 fields in the same sequence, and
     * inserting, removing or reordering a line here without the same change there shifts every
     * later field into the wrong slot.
     */
    public void writeToParcel(Parcel out, int flags)
    {
        // First value on the wire; the creator's first read assigns it back to custId.
        out.writeValue(custId);
        out.writeValue(trustAcnt);
        out.writeValue(transCode);
        out.writeValue(fundCode);
        out.writeValue(investType);
        out.writeValue(currency);
        out.writeValue(inCurrency);
        out.writeValue(amount);
        out.writeValue(unit);
        out.writeValue(outAmount1);
        out.writeValue(outAmount2);
        out.writeValue(outAmount3);
        out.writeValue(outUnit1);
        out.writeValue(outUnit2);
        out.writeValue(outUnit3);
        out.writeValue(enrollDate);
        out.writeValue(effectDate);
        out.writeValue(payAccount);
        out.writeValue(redeemType);
        out.writeValue(inFundCode1);
        out.writeValue(inFundCode2);
        out.writeValue(inFundCode3);
        out.writeValue(bankSrvFee1);
        out.writeValue(bankSrvFee2);
        out.writeValue(bankSrvFee3);
        out.writeValue(fndComSrvFee1);
        out.writeValue(fndComSrvFee2);
        out.writeValue(fndComSrvFee3);
        out.writeValue(nonSetPswd);
        out.writeValue(trnsToken);
        out.writeValue(hostCode);
        out.writeValue(hostCodeMsg);
        out.writeValue(trnsRsltCode);
        out.writeValue(trnsDateTime);
        out.writeValue(item);
        out.writeValue(fundName);
        out.writeValue(investTypeDesc);
        out.writeValue(inFundName1);
        out.writeValue(inFundName2);
        out.writeValue(inFundName3);
        out.writeValue(totalFee);
        out.writeValue(redeemTypeDesc);
        // Last value written, and the last one the creator reads, so a field added at the end here
        // must be read at the end there too.
        out.writeValue(shortLineAmt);
    }

    /**
     * Android looks up this public static field by name when recreating the object from a parcel;
     * the work is done by FI000512Creator.
     */
    public static final Parcelable.Creator CREATOR = new FI000512Creator();

    /**
     * Public fields, all null until assigned; the creator writes them directly, and set and get
     * reach them by key name.
     */
    public String custId;
    public String trustAcnt;
    public String transCode;
    public String fundCode;
    public String investType;
    public String currency;
    public String inCurrency;
    public String amount;
    public String unit;
    public String outAmount1;
    public String outAmount2;
    public String outAmount3;
    public String outUnit1;
    public String outUnit2;
    public String outUnit3;
    public String enrollDate;
    public String effectDate;
    public String payAccount;
    public String redeemType;
    public String inFundCode1;
    public String inFundCode2;
    public String inFundCode3;
    public String bankSrvFee1;
    public String bankSrvFee2;
    public String bankSrvFee3;
    public String fndComSrvFee1;
    public String fndComSrvFee2;
    public String fndComSrvFee3;
    public String nonSetPswd;
    public String trnsToken;
    public String hostCode;
    public String hostCodeMsg;
    public String trnsRsltCode;
    public String trnsDateTime;
    public String item;
    public String fundName;
    public String investTypeDesc;
    public String inFundName1;
    public String inFundName2;
    public String inFundName3;
    public String totalFee;
    public String redeemTypeDesc;
    public String shortLineAmt;
}
