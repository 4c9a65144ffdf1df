/*
 * Carries the string values for the identifier f7000301, with get and set mapping seventeen text
 * keys to the public fields of the same names. Both methods list the same keys, with custNum where
 * F7000201 has bussNO. An unknown key gives null from get and is ignored by set. Fields can also
 * be used directly, sharing storage with the keyed methods.
 */
package com.drateto.android.bk.object;

public class F7000301 extends Data implements IData
{
    /**
     * Returns a fixed identifier equal to the class name in lower case.
     */
    public String getTelegramID()
    {
        return "f7000301";
    }

    /**
     * Tests each name in order with case-sensitive String.equals. A null key throws
     * NullPointerException before any branch matches.
     */
    public String get(String key)
    {
        if (key.equals("custId"))
        {
            return this.custId;
        }
        else if (key.equals("account"))
        {
            return this.account;
        }
        else if (key.equals("dueDate"))
        {
            return this.dueDate;
        }
        else if (key.equals("custNum"))
        {
            return this.custNum;
        }
        else if (key.equals("chkcode"))
        {
            return this.chkcode;
        }
        else if (key.equals("payAmount"))
        {
            return this.payAmount;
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

        else if (key.equals("hostCode"))
        {
            return this.hostCode;
        }
        else if (key.equals("trnsNo"))
        {
            return this.trnsNo;
        }
        else if (key.equals("trnsDateTime"))
        {
            return this.trnsDateTime;
        }
        else if (key.equals("hostCodeMsg"))
        {
            return this.hostCodeMsg;
        }
        else if (key.equals("recordDate"))
        {
            return this.recordDate;
        }
        else if (key.equals("trnsfrAmount"))
        {
            return this.trnsfrAmount;
        }
        else if (key.equals("balance"))
        {
            return this.balance;
        }
        else if (key.equals("trnsRsltCode"))
        {
            return this.trnsRsltCode;
        }
        // Reached for an unlisted key. No field has a default either, so an unset field also
        // returns null, and the two cases cannot be told apart from the result.
        return null;
    }

    /**
     * Stores value under the matching name. An unlisted key leaves every field unchanged and
     * raises no error, and a null value is stored as is.
     */
    public void set(String key, String value)
    {
        if (key.equals("custId"))
        {
            this.custId = value;
        }
        else if (key.equals("account"))
        {
            this.account = value;
        }
        else if (key.equals("dueDate"))
        {
            this.dueDate = value;
        }
        else if (key.equals("custNum"))
        {
            this.custNum = value;
        }
        else if (key.equals("chkcode"))
        {
            this.chkcode = value;
        }
        else if (key.equals("payAmount"))
        {
            this.payAmount = value;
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

        else if (key.equals("hostCode"))
        {
            this.hostCode = value;
        }
        else if (key.equals("trnsNo"))
        {
            this.trnsNo = value;
        }
        else if (key.equals("trnsDateTime"))
        {
            this.trnsDateTime = value;
        }
        else if (key.equals("hostCodeMsg"))
        {
            this.hostCodeMsg = value;
        }
        else if (key.equals("recordDate"))
        {
            this.recordDate = value;
        }
        else if (key.equals("trnsfrAmount"))
        {
            this.trnsfrAmount = value;
        }
        else if (key.equals("balance"))
        {
            this.balance = value;
        }
        else if (key.equals("trnsRsltCode"))
        {
            this.trnsRsltCode = value;
        }
    }

    /**
     * Every field is a String starting as null. Amounts, dates and the check code stay text, and
     * parsing is the caller's job.
     */
    public String custId;
    public String account;
    public String dueDate;
    public String custNum;
    public String chkcode;
    public String payAmount;

    public String businessType;
    public String nonSetPswd;
    public String trnsToken;

    /**
     * The fields from here on use the same key mapping, and nothing in this class checks or orders
     * when they are written.
     */
    public String hostCode;
    public String trnsNo;
    public String trnsDateTime;
    public String hostCodeMsg;
    public String trnsfrAmount;
    public String recordDate;
    public String balance;
    public String trnsRsltCode;
}
