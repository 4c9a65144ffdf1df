/*
 * Holds a member-data change request and its host reply for telegram "fj000101". Every field
 * starts as "", so get on a known key returns "" until something else is set, while an unknown key
 * returns null. set can still store null in any field.
 */
package com.drateto.android.bk.object;

/**
 * 境外基金會員資料變更 fj000101
 *
 */
public class FJ000101 extends Data implements IData{
    public String custId = "";
    public String newEmail = "";
    public String transFlag = "";
    public String trnsNo = "";
    public String trnsDateTime = "";
    public String hostCode = "";
    public String hostCodeMsg = "";
    public String result = "";

    /**
     * Unlike the other data classes here, unknown keys return null rather than "", so callers must
     * check for null.
     */
    @Override
    public String get(String key) {
        if (key.equals("custId"))
            return custId;
        else if (key.equals("newEmail"))
            return newEmail;
        else if (key.equals("transFlag"))
            return transFlag;
        else if (key.equals("trnsNo"))
            return trnsNo;
        else if (key.equals("trnsDateTime"))
            return trnsDateTime;
        else if (key.equals("hostCode"))
            return hostCode;
        else if (key.equals("hostCodeMsg"))
            return hostCodeMsg;
        else if (key.equals("result"))
            return result;
        else
            return null;

    }

    @Override
    public String getTelegramID() {
        return "fj000101";
    }

    /**
     * An unknown key is ignored and the field keeps its current value.
     */
    @Override
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        } else if (key.equals("newEmail")) {
            newEmail = value;
        } else if (key.equals("transFlag")) {
            transFlag = value;
        } else if (key.equals("trnsNo")) {
            trnsNo = value;
        } else if (key.equals("trnsDateTime")) {
            trnsDateTime = value;
        } else if (key.equals("hostCode")) {
            hostCode = value;
        } else if (key.equals("hostCodeMsg")) {
            hostCodeMsg = value;
        } else if (key.equals("result")) {
            result = value;
        }
    }
}
