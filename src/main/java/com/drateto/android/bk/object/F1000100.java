/*
 * Data object for telegram ID "f1000100" with two string fields, custId and mbUrl, which both
 * start empty and are read or written by name.
 */
package com.drateto.android.bk.object;

public class F1000100 extends Data implements IData {
    private static final long serialVersionUID = 5594411002811801462L;
    private String custId;
    private String mbUrl;

    public F1000100() {
        this.custId = "";
        this.mbUrl = "";
    }

    @Override
    public String get(String field) {
        if (field.equals("custId")) {
            return this.custId;
        }
        if (field.equals("mbUrl")) {
            return this.mbUrl;
        }
        // An unknown name gives "" here and is ignored by set. set can store null, which get then
        // returns.
        return "";
    }

    @Override
    public String getTelegramID() {
        return "f1000100";
    }

    @Override
    public void set(String field, String val) {
        if (field.equals("custId")) {
            this.custId = val;
        } else if (field.equals("mbUrl")) {
            this.mbUrl = val;
        }
    }
}
