/*
 * Holds a paged list of card spending entries for one card and period as four parallel string
 * arrays, with customer, card, stage and paging values kept as scalars. get and set accept the
 * same eight scalar keys, and init sizes the four arrays before setItem fills cells by column name
 * and row. balanceDate is handled separately through bean-style accessors rather than by key.
 */
package com.drateto.android.bk.object;

public class FA000102 extends Data implements IData {
    public String expendDescription[];
    public String expendDate[];
    public String foreignAmnt[];
    public String nTAmnt[];
    public String totalRowCount;
    public String pageSize;
    public String pageNumber;
    public String sortColName;
    public String sortDirection;
    public int detailCount;
    public String custId;
    public String creditCardID;
    public String stage;
    /**
     * No key in get or set reaches this field; use getBalanceDate and setBalanceDate.
     */
    public String balanceDate;

    public String getTelegramID() {
        return "fa000102";
    }

    /**
     * Returns null for any key outside the eight that set also writes.
     */
    public String get(String key) {
        if (key.equals("custId"))
            return custId;
        else if (key.equals("creditCardID"))
            return creditCardID;
        else if (key.equals("stage"))
            return stage;
        else if (key.equals("totalRowCount"))
            return totalRowCount;
        else if (key.equals("pageSize"))
            return pageSize;
        else if (key.equals("pageNumber"))
            return pageNumber;
        else if (key.equals("sortColName"))
            return sortColName;
        else if (key.equals("sortDirection"))
            return sortDirection;
        else
            return null;
    }

    /**
     * Call before setItem. A second call discards all stored rows, and zero rows leaves no valid
     * index.
     */
    public void init(int detailCount) {
        this.detailCount = detailCount;
        expendDate = new String[detailCount];
        expendDescription = new String[detailCount];
        foreignAmnt = new String[detailCount];
        nTAmnt = new String[detailCount];
    }

    public void set(String key, String val) {
        if (key.equals("custId"))
            custId = val;
        else if (key.equals("creditCardID"))
            creditCardID = val;
        else if (key.equals("stage"))
            stage = val;
        else if (key.equals("totalRowCount"))
            totalRowCount = val;
        else if (key.equals("pageSize"))
            pageSize = val;
        else if (key.equals("pageNumber"))
            pageNumber = val;
        else if (key.equals("sortColName"))
            sortColName = val;
        else if (key.equals("sortDirection"))
            sortDirection = val;
    }

    /**
     * Column names match the array fields exactly, including the key nTAmnt. For example,
     * setItem("nTAmnt", 0, v) after init(1) fills nTAmnt[0], and unknown keys are ignored.
     */
    public void setItem(String key, int i, String val) {
        if (key.equals("expendDate"))
            expendDate[i] = val;
        else if (key.equals("expendDescription"))
            expendDescription[i] = val;
        else if (key.equals("foreignAmnt"))
            foreignAmnt[i] = val;
        else if (key.equals("nTAmnt"))
            nTAmnt[i] = val;
    }

    public void setBalanceDate(String value) {
        this.balanceDate = value;
    }

    public String getBalanceDate() {
        return this.balanceDate;
    }
}
