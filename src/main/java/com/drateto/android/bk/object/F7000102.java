/*
 * Holds a list of tax entries for the identifier f7000102 as five parallel arrays, where one index
 * across taxId, startDate, endDate, taxType and taxName describes one entry. init must run before
 * setItem.
 */
package com.drateto.android.bk.object;

public class F7000102 extends Data implements IData
{
    public String getTelegramID()
    {
        return "f7000102";
    }

    public String get(String key)
    {
        // Returns null for every key, because no scalar fields exist.
        return null;
    }

    public void set(String key, String value)
    {

    }

    public void init(int detailCount)
    {
        // Allocates all five arrays afresh, dropping earlier items. A negative count throws
        // NegativeArraySizeException.
        this.detailCount = detailCount;

        this.taxId = new String[detailCount];
        this.startDate = new String[detailCount];
        this.endDate = new String[detailCount];
        this.taxType = new String[detailCount];
        this.taxName = new String[detailCount];
    }

    /**
     * Throws NullPointerException before init and ArrayIndexOutOfBoundsException for an index
     * outside 0 to detailCount-1. Unknown keys are ignored.
     */
    public void setItem(String key, int index, String value)
    {
        if (key.equals("taxId"))
        {
            this.taxId[index] = value;
        }
        else if (key.equals("startDate"))
        {
            this.startDate[index] = value;
        }
        else if (key.equals("endDate"))
        {
            this.endDate[index] = value;
        }
        else if (key.equals("taxType"))
        {
            this.taxType[index] = value;
        }
        else if (key.equals("taxName"))
        {
            this.taxName[index] = value;
        }

    }

    public int detailCount;

    public String[] taxId;
    public String[] startDate;
    public String[] endDate;
    public String[] taxType;//稅別
    public String[] taxName;
}
