/*
 * Holds a customer id and a list of account numbers for the identifier f7000104. get and set reach
 * only custId, while businessType and trnsToken use bean accessors, and custId is reachable both
 * ways.
 */
package com.drateto.android.bk.object;

public class F7000104 extends Data implements IData
{
    public String getTelegramID()
    {
        return "f7000104";
    }

    public String get(String key)
    {
        if (key.equals("custId"))
        {
            return this.custId;
        }
        return null;
    }

    public void set(String key, String value)
    {
        if (key.equals("custId"))
        {
            this.custId = value;
        }
    }

    public void init(int detailCount)
    {
        this.detailCount = detailCount;

        // Replaces acctNo with detailCount null slots. It must run before setItem, or setItem
        // throws NullPointerException.
        this.acctNo = new String[detailCount];
    }

    /**
     * The index must lie in 0 to detailCount-1. Keys other than acctNo are ignored.
     */
    public void setItem(String key, int index, String value)
    {
        if (key.equals("acctNo"))
        {
            this.acctNo[index] = value;
        }
    }

    public String getBusinessType()
    {
        return businessType;
    }

    public String getCustId()
    {
        return custId;
    }

    public String getTrnsToken()
    {
        return trnsToken;
    }

    public void setBusinessType(String businessType)
    {
        this.businessType = businessType;
    }

    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    public void setTrnsToken(String trnsToken)
    {
        this.trnsToken = trnsToken;
    }

    public int detailCount;
    public String[] acctNo;

    public String businessType;
    public String custId;
    public String trnsToken;
}
