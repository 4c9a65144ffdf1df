/*
 * Holds one set of string values for the identifier f6000403 and lets callers read or write any of
 * them by a text key instead of by field name. get and set each test the key against a fixed list
 * of names with String.equals and touch the field of the same name. A key works in both directions
 * only because both chains list it, so a new field needs a branch in each. Every value is a
 * String, amounts, rates and dates included, so any parsing is left to the reader. The public
 * fields and the keyed methods share the same storage, so set("amount", v) is visible as the
 * amount field and the reverse.
 */
package com.drateto.android.bk.object;

public class F6000403 extends Data implements IData
{
    /**
     * Returns a constant equal to the class name in lower case, so the identifier never depends on
     * the instance's contents.
     */
    public String getTelegramID()
    {
        return "f6000403";
    }

    /**
     * Finds the field by testing each name in turn, top to bottom. Matching is exact and
     * case-sensitive, and a null key throws NullPointerException at the first key.equals call
     * before any branch is chosen.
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

        else if (key.equals("xFaccount"))
        {
            return this.xFaccount;
        }
        else if (key.equals("currencyName"))
        {
            return this.currencyName;
        }
        else if (key.equals("amount"))
        {
            return this.amount;
        }
        else if (key.equals("trnsfrRate"))
        {
            return this.trnsfrRate;
        }
        else if (key.equals("startDate"))
        {
            return this.startDate;
        }
        else if (key.equals("maturityDate"))
        {
            return this.maturityDate;
        }
        else if (key.equals("interestRate"))
        {
            return this.interestRate;
        }
        else if (key.equals("cancelRate"))
        {
            return this.cancelRate;
        }
        else if (key.equals("margin"))
        {
            return this.margin;
        }
        else if (key.equals("tax"))
        {
            return this.tax;
        }

        else if (key.equals("profit"))
        {
            return this.profit;
        }
        else if (key.equals("total"))
        {
            return this.total;
        }

        else if (key.equals("destAccount"))
        {
            return this.destAccount;
        }
        else if (key.equals("taxTW"))
        {
            // Only the exact spelling taxTW lands here. taxTw, which differs only in the case of
            // its last letter, falls through to its own branch further down and reads a different
            // field.
            return this.taxTW;
        }

        else if (key.equals("intTW"))
        {
            return this.intTW;
        }

        else if (key.equals("trnsRsltCode"))
        {
            return this.trnsRsltCode;
        }
        else if (key.equals("interestIncome"))
        {
            return this.interestIncome;
        }
        else if (key.equals("midInt"))
        {
            return this.midInt;
        }
        else if (key.equals("insuAmt"))
        {
            return this.insuAmt;
        }
        else if (key.equals("insuAmtTw"))
        {
            return this.insuAmtTw;
        }
        else if (key.equals("insuRate"))
        {
            return this.insuRate;
        }
        else if (key.equals("xsAcct"))
        {
            return this.xsAcct;
        }
        else if (key.equals("accountBranch"))
        {
            return this.accountBranch;
        }
        else if (key.equals("agentBranch"))
        {
            return this.agentBranch;
        }
        else if (key.equals("xfdueDate"))
        {
            return this.xfdueDate;
        }
        else if (key.equals("xfMmDd"))
        {
            return this.xfMmDd;
        }
        else if (key.equals("taxTw"))
        {
            // Reads taxTw, a field separate from taxTW, so writing one key never changes what the
            // other key returns.
            return this.taxTw;
        }
        else if (key.equals("bACKINTAMT"))
        {
            return this.bACKINTAMT;
        }
        else if (key.equals("arcIssuDate"))
        {
            return this.arcIssuDate;
        }
        else if (key.equals("arcExpDate"))
        {
            return this.arcExpDate;
        }

        // Reached for any key not listed above. custId, account, nonSetPswd, trnsToken and every
        // field from trnsRsltCode onward start as null. For those keys a null result can mean
        // either an unknown key or a field never set. Fields with an empty-string default return
        // "" until written.
        return null;
    }

    /**
     * Stores value in the field whose name equals key, using the same names as get. An unlisted
     * key is ignored with no error, so a misspelled key silently drops the value. A null value is
     * stored as is and replaces any empty-string default.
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
        else if (key.equals("xFaccount"))
        {
            this.xFaccount = value;
        }
        else if (key.equals("currencyName"))
        {
            this.currencyName = value;
        }
        else if (key.equals("amount"))
        {
            this.amount = value;
        }
        else if (key.equals("trnsfrRate"))
        {
            this.trnsfrRate = value;
        }
        else if (key.equals("startDate"))
        {
            this.startDate = value;
        }
        else if (key.equals("maturityDate"))
        {
            this.maturityDate = value;
        }
        else if (key.equals("interestRate"))
        {
            this.interestRate = value;
        }
        else if (key.equals("cancelRate"))
        {
            this.cancelRate = value;
        }
        else if (key.equals("margin"))
        {
            this.margin = value;
        }
        else if (key.equals("tax"))
        {
            this.tax = value;
        }
        else if (key.equals("profit"))
        {
            this.profit = value;
        }
        else if (key.equals("total"))
        {
            this.total = value;
        }
        else if (key.equals("destAccount"))
        {
            this.destAccount = value;
        }
        else if (key.equals("taxTW"))
        {
            this.taxTW = value;
        }
        else if (key.equals("intTW"))
        {
            this.intTW = value;
        }
        else if (key.equals("trnsRsltCode"))
        {
            this.trnsRsltCode = value;
        }
        else if (key.equals("interestIncome"))
        {
            this.interestIncome = value;
        }
        else if (key.equals("midInt"))
        {
            this.midInt = value;
        }
        else if (key.equals("insuAmt"))
        {
            this.insuAmt = value;
        }
        else if (key.equals("insuAmtTw"))
        {
            this.insuAmtTw = value;
        }
        else if (key.equals("insuRate"))
        {
            this.insuRate = value;
        }
        else if (key.equals("xsAcct"))
        {
            this.xsAcct = value;
        }
        else if (key.equals("accountBranch"))
        {
            this.accountBranch = value;
        }
        else if (key.equals("agentBranch"))
        {
            this.agentBranch = value;
        }
        else if (key.equals("xfdueDate"))
        {
            this.xfdueDate = value;
        }
        else if (key.equals("xfMmDd"))
        {
            this.xfMmDd = value;
        }
        else if (key.equals("taxTw"))
        {
            this.taxTw = value;
        }
        else if (key.equals("bACKINTAMT"))
        {
            this.bACKINTAMT = value;
        }
        else if (key.equals("arcIssuDate"))
        {
            this.arcIssuDate = value;
        }
        else if (key.equals("arcExpDate"))
        {
            this.arcExpDate = value;
        }

    }

    /**
     * hostCode through hostCodeMsg start as "", so reading them before any set gives an empty
     * string rather than null.
     */
    public String hostCode = "";
    public String trnsNo = "";
    public String trnsDateTime = "";
    public String hostCodeMsg = "";

    /**
     * These four have no initializer and stay null until set, so callers that concatenate or
     * compare them must allow for null.
     */
    public String custId;
    public String account;
    public String nonSetPswd;
    public String trnsToken;

    /**
     * xFaccount through intTW also default to "". A caller that needs a number from amount, a
     * rate, tax or profit must parse the string and handle the empty default.
     */
    public String xFaccount = "";
    public String currencyName = "";
    public String amount = "";
    public String trnsfrRate = "";
    public String startDate = "";
    public String maturityDate = "";
    public String interestRate = "";
    public String cancelRate = "";
    public String margin = "";
    public String tax = "";

    public String profit = "";
    public String total = "";

    public String destAccount = "";
    //台灣 計算後的稅
    public String taxTW = "";
    //台灣 計算後的利息
    public String intTW = "";

    /**
     * From here to the end every field defaults to null, and get returns that null until a
     * matching set runs.
     */
    public String trnsRsltCode;
    public String interestIncome;
    public String midInt;
    public String insuAmt;
    public String insuAmtTw;
    public String insuRate;
    public String xsAcct;
    public String accountBranch;
    public String agentBranch;
    public String xfdueDate;
    public String xfMmDd;
    public String taxTw;
    public String bACKINTAMT;
    public String arcIssuDate;
    public String arcExpDate;
}
