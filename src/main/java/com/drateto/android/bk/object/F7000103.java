/*
 * Keeps two independent lists for the identifier f7000103. Account numbers are sized by init, and
 * atmCode/subName pairs are sized by initTaxs, each with its own count and item setter. Only
 * custId is reachable through get and set. businessType, endDate, startDate, taxId and trnsToken
 * use the bean getters and setters instead, so get("taxId") returns null even after setTaxId has
 * run.
 */
package com.drateto.android.bk.object;

public class F7000103 extends Data implements IData
{
    public String getTelegramID()
    {
        return "f7000103";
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

    /**
     * Allocates only acctNo, with detailCount null slots. The tax arrays keep whatever initTaxs
     * last gave them.
     */
    public void init(int detailCount)
    {
        this.detailCount = detailCount;

        this.acctNo = new String[detailCount];
    }

    /**
     * Replaces both tax arrays with new arrays of the given length whose slots are all null,
     * discarding earlier pairs.
     */
    public void initTaxs(int detailTaxsCount)
    {
        this.detailTaxsCount = detailTaxsCount;

        this.atmCode = new String[detailTaxsCount];
        this.subName = new String[detailTaxsCount];
    }

    /**
     * Needs init first, and the index must be below detailCount. Keys other than acctNo are
     * ignored.
     */
    public void setItem(String key, int index, String value)
    {
        if (key.equals("acctNo"))
        {
            this.acctNo[index] = value;
        }
    }

    /**
     * atmCode and subName at the same index form one pair. Both need initTaxs first and an index
     * below detailTaxsCount, or the write throws.
     */
    public void setTaxsItem(String key, int index, String value)
    {
        if (key.equals("atmCode"))
        {
            this.atmCode[index] = value;
        }
        else if (key.equals("subName"))
        {
            this.subName[index] = value;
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

    public String getEndDate()
    {
        return endDate;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public String getTaxId()
    {
        return taxId;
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

    public void setEndDate(String endDate)
    {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public void setTaxId(String taxId)
    {
        this.taxId = taxId;
    }

    public void setTrnsToken(String trnsToken)
    {
        this.trnsToken = trnsToken;
    }

    public int detailCount;
    public String[] acctNo;

    public String businessType;
    public String custId;
    public String endDate;
    public String startDate;
    public String taxId;
    public String trnsToken;
    public String trnsOutAccts;

    public int detailTaxsCount;
    public String[] atmCode;
    public String[] subName;

    public String taxs;
}
