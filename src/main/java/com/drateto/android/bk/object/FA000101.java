/*
 * Holds a paged list of cards as two parallel string arrays, creditCardType and creditCardID, plus
 * customer and paging fields. get and set cover the same six scalar keys, so any value written
 * with set can be read back with get. Unknown keys give null from get and are ignored by set. init
 * must size both arrays before setItem writes row i of either column.
 */
package com.drateto.android.bk.object;

public class FA000101 extends Data implements IData {
    public String creditCardType[];
    public String creditCardID[];
    public String totalRowCount;
    public String pageSize;
    public String pageNumber;
    public String sortColName;
    public String sortDirection;
    public int detailCount;
    public String custId;

    public String getTelegramID() {
        return "fa000101";
    }

    public String get(String key) {
        if (key.equals("custId"))
            return custId;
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
     * Reallocation drops stored rows; both arrays always share detailCount as their length.
     */
    public void init(int detailCount) {
        this.detailCount = detailCount;
        creditCardType = new String[detailCount];
        creditCardID = new String[detailCount];
    }

    public void set(String key, String val) {
        if (key.equals("custId"))
            custId = val;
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
     * i must be 0 to detailCount-1; an unknown key leaves both arrays unchanged.
     */
    public void setItem(String key, int i, String val) {
        if (key.equals("creditCardType"))
            creditCardType[i] = val;
        else if (key.equals("creditCardID"))
            creditCardID[i] = val;
    }
}
