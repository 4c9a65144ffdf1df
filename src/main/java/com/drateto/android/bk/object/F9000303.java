/*
 * Carries one transaction's values as twenty-three single strings, with no per-row arrays, read
 * and written by key. Every field has a key in both get and set spelled exactly as the field name,
 * so a value stored with set is returned by get under the same key. The constructor pre-fills
 * every field except trnsRsltCode with an empty string, so reading an unset field returns an empty
 * string rather than null. Keys are matched with case-sensitive equals, and a null key throws
 * NullPointerException in either method.
 */
package com.drateto.android.bk.object;

public class F9000303 extends Data implements IData {
    public String recordDate;
    public String custId;
    public String borrowAccount;
    public String oriBorrowCapital;
    public String borrowCapital;
    public String lastInterRecDay;
    public String amount;
    public String trxTypeDesc;
    public String account;
    public String balance;
    public String trnsfrOutAccnt;
    public String trnsfrAmount;
    public String trnsRsltCode;
    public String trnsDateTime;
    public String trnsNo;
    public String hostCode;
    public String hostCodeMsg;
    public String issueSeq;
    public String trxType;
    public String payType;
    public String businessType;
    public String nonSetPswd;
    public String trnsToken;

    /**
     * Assigns "" to twenty-two fields. trnsRsltCode is left out, so it stays null until
     * set("trnsRsltCode", ...) writes it.
     */
    public F9000303() {
        custId = "";
        borrowAccount = "";
        trnsfrOutAccnt = "";
        trnsfrAmount = "";
        issueSeq = "";
        trxType = "";
        payType = "";
        businessType = "";
        nonSetPswd = "";
        trnsToken = "";

        hostCode = "";
        trnsNo = "";
        trnsDateTime = "";
        hostCodeMsg = "";

        recordDate = "";
        oriBorrowCapital = "";
        borrowCapital = "";
        lastInterRecDay = "";
        amount = "";
        trxTypeDesc = "";
        account = "";
        balance = "";
    }

    public String getTelegramID() {
        return "f9000303";
    }

    /**
     * Linear chain of equals checks, where the first match returns that field. An unmatched key
     * returns an empty string rather than null, so an unknown key and an empty field read the
     * same. On a new instance, get("trnsRsltCode") returns null because the constructor skips that
     * field.
     */
    public String get(String key) {
        if (key.equals("custId"))
            return custId;
        else if (key.equals("borrowAccount"))
            return borrowAccount;
        else if (key.equals("trnsfrOutAccnt"))
            return trnsfrOutAccnt;
        else if (key.equals("trnsfrAmount"))
            return trnsfrAmount;
        else if (key.equals("issueSeq"))
            return issueSeq;
        else if (key.equals("trxType"))
            return trxType;
        else if (key.equals("payType"))
            return payType;
        else if (key.equals("businessType"))
            return businessType;
        else if (key.equals("nonSetPswd"))
            return nonSetPswd;
        else if (key.equals("trnsToken"))
            return trnsToken;

        else if (key.equals("hostCode"))
            return hostCode;
        else if (key.equals("trnsNo"))
            return trnsNo;
        else if (key.equals("trnsDateTime"))
            return trnsDateTime;
        else if (key.equals("hostCodeMsg"))
            return hostCodeMsg;

        else if (key.equals("recordDate"))
            return recordDate;
        else if (key.equals("oriBorrowCapital"))
            return oriBorrowCapital;
        else if (key.equals("borrowCapital"))
            return borrowCapital;
        else if (key.equals("lastInterRecDay"))
            return lastInterRecDay;
        else if (key.equals("amount"))
            return amount;
        else if (key.equals("trxTypeDesc"))
            return trxTypeDesc;
        else if (key.equals("account"))
            return account;
        else if (key.equals("balance"))
            return balance;
        else if (key.equals("trnsRsltCode"))
            return trnsRsltCode;
        else
            return "";
    }

    /**
     * Mirror of get: the same twenty-three keys write the matching field, and an unknown key is
     * ignored. Passing a null val stores null, after which get returns null for that key instead
     * of the constructor's empty string.
     */
    public void set(String key, String val) {
        if (key.equals("custId"))
            custId = val;
        else if (key.equals("borrowAccount"))
            borrowAccount = val;
        else if (key.equals("trnsfrOutAccnt"))
            trnsfrOutAccnt = val;
        else if (key.equals("trnsfrAmount"))
            trnsfrAmount = val;
        else if (key.equals("issueSeq"))
            issueSeq = val;
        else if (key.equals("trxType"))
            trxType = val;
        else if (key.equals("payType"))
            payType = val;
        else if (key.equals("businessType"))
            businessType = val;
        else if (key.equals("nonSetPswd"))
            nonSetPswd = val;
        else if (key.equals("trnsToken"))
            trnsToken = val;
        else if (key.equals("hostCode"))
            hostCode = val;
        else if (key.equals("trnsNo"))
            trnsNo = val;
        else if (key.equals("trnsDateTime"))
            trnsDateTime = val;
        else if (key.equals("hostCodeMsg"))
            hostCodeMsg = val;

        else if (key.equals("recordDate"))
            recordDate = val;
        else if (key.equals("oriBorrowCapital"))
            oriBorrowCapital = val;
        else if (key.equals("borrowCapital"))
            borrowCapital = val;
        else if (key.equals("lastInterRecDay"))
            lastInterRecDay = val;
        else if (key.equals("amount"))
            amount = val;
        else if (key.equals("trxTypeDesc"))
            trxTypeDesc = val;
        else if (key.equals("account"))
            account = val;
        else if (key.equals("balance"))
            balance = val;
        else if (key.equals("trnsRsltCode"))
            trnsRsltCode = val;
    }
}
