/*
 * Holds a paged list of borrowing records as eight parallel string arrays, plus paging fields and
 * a row total. init allocates every array at one length, and setItem writes one cell by column
 * name and row index. set writes the paging and total-row values, and get reads custId and the
 * paging values. Unlike the account listings, totalAmount here is a per-row column, so it is
 * written through setItem rather than set.
 */
package com.drateto.android.bk.object;

public class F9000301 extends Data implements IData {
    public String borrowAccount[];
    public String oriBorrowCapital[];
    public String nowBorrowCapital[];
    public String lastInterRecDay[];
    public String lowestAmount[];
    public String totalAmount[];
    public String payType[];
    public String payTypeDesc[];
    public String totalRowCount;
    public String pageSize;
    public String pageNumber;
    public String sortColName;
    public String sortDirection;
    /**
     * Length shared by all eight arrays after init.
     */
    public int detailCount;
    public String custId;

    public String getTelegramID() {
        return "f9000301";
    }

    public String get(String key) {
        // custId has no key in set and is read here from the public field; other unmatched keys
        // return null.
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
     * Reallocating drops earlier rows; a negative count throws NegativeArraySizeException.
     */
    public void init(int detailCount) {
        this.detailCount = detailCount;
        borrowAccount = new String[detailCount];
        oriBorrowCapital = new String[detailCount];
        nowBorrowCapital = new String[detailCount];
        lastInterRecDay = new String[detailCount];
        lowestAmount = new String[detailCount];
        totalAmount = new String[detailCount];
        payType = new String[detailCount];
        payTypeDesc = new String[detailCount];
    }

    public void set(String key, String val) {
        if (key.equals("totalRowCount"))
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
     * Row i must lie in 0 to detailCount-1; for example, init(2) allows rows 0 and 1 only. Calling
     * this before init throws NullPointerException on any known key.
     */
    public void setItem(String key, int i, String val) {
        if (key.equals("borrowAccount"))
            borrowAccount[i] = val;
        else if (key.equals("oriBorrowCapital"))
            oriBorrowCapital[i] = val;
        else if (key.equals("nowBorrowCapital"))
            nowBorrowCapital[i] = val;
        else if (key.equals("lastInterRecDay"))
            lastInterRecDay[i] = val;
        else if (key.equals("lowestAmount"))
            lowestAmount[i] = val;
        else if (key.equals("totalAmount"))
            totalAmount[i] = val;
        else if (key.equals("payType"))
            payType[i] = val;
        else if (key.equals("payTypeDesc"))
            payTypeDesc[i] = val;
    }
}
