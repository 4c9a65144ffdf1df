/*
 * Carries the string values for the identifier f7000101, readable and writable both as public
 * fields and through get and set. Those two methods map a text key to the field of the same name.
 * They list the same eighteen keys, so any value set accepts can be read back with get. No field
 * has an initializer, so a key read before it is written returns null, the same result get gives
 * for an unknown key.
 */
package com.drateto.android.bk.object;

public class F7000101 extends Data implements IData
{
    /**
     * Returns a fixed identifier equal to the class name in lower case.
     */
    public String getTelegramID()
    {
        return "f7000101";
    }

    /**
     * Compares key with each name in order using String.equals, which is case-sensitive. A null
     * key throws NullPointerException at the first comparison.
     */
    public String get(String key)
    {
        if (key.equals("custId"))
        {
            return this.custId;
        }
        else if (key.equals("trnsfrOutAccnt"))
        {
            return this.trnsfrOutAccnt;
        }
        else if (key.equals("payCategory"))
        {
            return this.payCategory;
        }
        else if (key.equals("payNo"))
        {
            return this.payNo;
        }
        else if (key.equals("payEndDate"))
        {
            return this.payEndDate;
        }
        else if (key.equals("trnsfrAmount"))
        {
            return this.trnsfrAmount;
        }
        else if (key.equals("businessType"))
        {
            return this.businessType;
        }
        else if (key.equals("nonSetPswd"))
        {
            return this.nonSetPswd;
        }
        else if (key.equals("trnsToken"))
        {
            return this.trnsToken;
        }
        else if (key.equals("taxType"))
        {
            return this.taxType;
        }
        else if (key.equals("hostCode"))
        {
            return this.hostCode;
        }
        else if (key.equals("hostCodeMsg"))
        {
            return this.hostCodeMsg;
        }
        else if (key.equals("trnsNo"))
        {
            return this.trnsNo;
        }
        else if (key.equals("trnsDateTime"))
        {
            return this.trnsDateTime;
        }
        else if (key.equals("recordDate"))
        {
            return this.recordDate;
        }
        else if (key.equals("trnsfrFee"))
        {
            return this.trnsfrFee;
        }
        else if (key.equals("trnsfrOutAccntBal"))
        {
            return this.trnsfrOutAccntBal;
        }
        else if (key.equals("trnsRsltCode"))
        {
            return this.trnsRsltCode;
        }

        // Reached for an unlisted key. Every field also starts as null, so null alone cannot tell
        // a wrong key from an unset value.
        return null;
    }

    /**
     * Writes value to the matching field and does nothing for an unlisted key, so a typo in the
     * key loses the value with no error. A repeated set with the same key simply overwrites.
     */
    public void set(String key, String value)
    {
        if (key.equals("custId"))
        {
            this.custId = value;
        }
        else if (key.equals("trnsfrOutAccnt"))
        {
            this.trnsfrOutAccnt = value;
        }
        else if (key.equals("payCategory"))
        {
            this.payCategory = value;
        }
        else if (key.equals("payNo"))
        {
            this.payNo = value;
        }
        else if (key.equals("payEndDate"))
        {
            this.payEndDate = value;
        }
        else if (key.equals("trnsfrAmount"))
        {
            this.trnsfrAmount = value;
        }
        else if (key.equals("businessType"))
        {
            this.businessType = value;
        }
        else if (key.equals("nonSetPswd"))
        {
            this.nonSetPswd = value;
        }
        else if (key.equals("trnsToken"))
        {
            this.trnsToken = value;
        }
        else if (key.equals("taxType"))
        {
            this.taxType = value;
        }
        else if (key.equals("hostCode"))
        {
            this.hostCode = value;
        }
        else if (key.equals("hostCodeMsg"))
        {
            this.hostCodeMsg = value;
        }
        else if (key.equals("trnsNo"))
        {
            this.trnsNo = value;
        }
        else if (key.equals("trnsDateTime"))
        {
            this.trnsDateTime = value;
        }
        else if (key.equals("recordDate"))
        {
            this.recordDate = value;
        }
        else if (key.equals("trnsfrFee"))
        {
            this.trnsfrFee = value;
        }
        else if (key.equals("trnsfrOutAccntBal"))
        {
            this.trnsfrOutAccntBal = value;
        }
        else if (key.equals("trnsRsltCode"))
        {
            this.trnsRsltCode = value;
        }
    }

    /**
     * All fields are Strings, the amount, fee and balance values included. Numeric conversion and
     * null checks fall to the code that reads them.
     */
    public String custId;
    public String trnsfrOutAccnt;
    public String payCategory;
    public String payNo;
    public String payEndDate;
    public String trnsfrAmount;

    public String businessType;
    public String nonSetPswd;
    public String trnsToken;
    public String taxType;

    /**
     * These are reached through the same key mapping as the fields above. Nothing in this class
     * validates them or orders when they may be written.
     */
    public String hostCode;
    public String hostCodeMsg;
    public String trnsNo;
    public String trnsDateTime;
    public String recordDate;
    public String trnsfrFee;
    public String trnsfrOutAccntBal;
    public String trnsRsltCode;
}
