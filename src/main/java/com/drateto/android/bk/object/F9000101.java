/*
 * Holds one paged account listing as five parallel string arrays, with scalar paging and total
 * fields, all filled by key-string dispatch. Callers size the per-row arrays with init before any
 * setItem, then write row i of a column by naming it. set writes the totals and paging values, and
 * get reads custId and the paging values. Keys are compared with equals, so they are
 * case-sensitive and a null key throws NullPointerException.
 */
package com.drateto.android.bk.object;

public class F9000101 extends Data implements IData {
    public String acctNo[];
    public String balence[];
    public String rate[];
    public String lastInterRecDate[];
    public String expirDate[];
    public String custId;
    public String pageSize;
    public String pageNumber;
    public String sortColName;
    public String sortDirection;
    public String totalAmount;
    public String totalRowCount;
    /**
     * Row count given to init; each of the five per-row arrays has exactly this length.
     */
    public int detailCount;

    public String getTelegramID() {
        return "f9000101";
    }

    public String get(String key) {
        // Unmatched keys return null; totalAmount and totalRowCount are written by set but are not
        // readable here.
        if (key.equals("custId"))
            return custId;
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
     * Replaces all five arrays, so rows stored before a second call are lost. A negative count
     * throws NegativeArraySizeException, and zero leaves every setItem index out of range.
     */
    public void init(int detailCount) {
        this.detailCount = detailCount;
        acctNo = new String[detailCount];
        balence = new String[detailCount];
        rate = new String[detailCount];
        lastInterRecDate = new String[detailCount];
        expirDate = new String[detailCount];
    }

    public void set(String key, String val) {
        // custId is not accepted here and must be assigned to the public field directly; unknown
        // keys are ignored without error.
        if (key.equals("totalAmount"))
            totalAmount = val;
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

    public void setItem(String key, int i, String val) {
        // Index i must be 0 to detailCount-1; for example, after init(3) index 3 throws
        // ArrayIndexOutOfBoundsException. Before init the arrays are null, so any matching key
        // throws NullPointerException.
        if (key.equals("acctNo"))
            acctNo[i] = val;
        else if (key.equals("balence"))
            balence[i] = val;
        else if (key.equals("rate"))
            rate[i] = val;
        else if (key.equals("lastInterRecDate"))
            lastInterRecDate[i] = val;
        else if (key.equals("expirDate"))
            expirDate[i] = val;
    }
}
