/*
 * Holds, for the identifier f7000401, six header strings reached by get and set, plus six parallel
 * detail arrays filled through setItem after init sizes them. Index i across billDt, dueDt,
 * payableAmount, billType, accountType and checkCode describes one detail item. init must run
 * before any setItem.
 */
package com.drateto.android.bk.object;

public class F7000401 extends Data implements IData
{
    public String getTelegramID()
    {
        return "f7000401";
    }

    public String get(String key)
    {
        // custId and customerId are distinct keys with distinct fields, so reading one never
        // returns the other.
        if (key.equals("custId"))
        {
            return this.custId;

        }
        else if (key.equals("customerId"))
        {
            return this.customerId;

        }
        else if (key.equals("batchNo"))
        {
            return this.batchNo;

        }
        else if (key.equals("areaBranchNo"))
        {
            return this.areaBranchNo;

        }
        else if (key.equals("phone"))
        {
            return this.phone;

        }
        else if (key.equals("totalAmount"))
        {
            return this.totalAmount;

        }
        // Unknown keys, and any header not yet set, give null because no field has an initializer.
        return null;
    }

    /**
     * Writes the header named by key and ignores any other key without error.
     */
    public void set(String key, String value)
    {
        if (key.equals("custId"))
        {
            this.custId = value;

        }
        else if (key.equals("customerId"))
        {
            this.customerId = value;

        }
        else if (key.equals("batchNo"))
        {
            this.batchNo = value;

        }
        else if (key.equals("areaBranchNo"))
        {
            this.areaBranchNo = value;

        }
        else if (key.equals("phone"))
        {
            this.phone = value;

        }
        else if (key.equals("totalAmount"))
        {
            this.totalAmount = value;
        }
    }

    /**
     * intent起來現使用者可能有多筆帳單要付。
     * 因為電文起來的結果是一筆筆，所以需要在此init，在接收到電文時回填數值
     */
    public void init(int detailCount)
    {
        // Calling init again replaces all six arrays and discards items already written. A
        // negative count throws NegativeArraySizeException.
        this.detailCount = detailCount;

        this. billDt = new String[detailCount];
        this. dueDt = new String[detailCount];
        this.payableAmount = new String[detailCount];
        this.billType = new String[detailCount];
        this.accountType = new String[detailCount];
        this.checkCode = new String[detailCount];
    }

    /**
     * Throws NullPointerException before init, ArrayIndexOutOfBoundsException for an index outside
     * 0 to detailCount-1, and ignores unknown keys. With detailCount 3, indices 0, 1 and 2 are
     * valid, and setItem("dueDt", 3, v) throws.
     */
    public void setItem(String key, int index, String value)
    {
        if (key.equals("billDt"))
        {
            this.billDt[index] = value;

        }
        else if (key.equals("dueDt"))
        {
            this.dueDt[index] = value;

        }
        else if (key.equals("payableAmount"))
        {
            this.payableAmount[index] = value;

        }
        else if (key.equals("billType"))
        {
            this.billType[index] = value;

        }
        else if (key.equals("accountType"))
        {
            this.accountType[index] = value;

        }
        else if (key.equals("checkCode"))
        {
            this.checkCode[index] = value;
        }
    }

    /**
     * Header values are single strings. No code here computes totalAmount from payableAmount, so
     * keeping the two consistent rests with whoever sets them.
     */
    public String customerId;
    public String custId;
    public String phone;
    public String batchNo;
    public String areaBranchNo;
    public String totalAmount;

    /**
     * detail 繳費資訊 可能是多次繳費，所以會是n筆資料
     */
    /**
     * 帳單月年
     */
    public String[] billDt;
    /**
     * 繳費截止日
     */
    public String[] dueDt;
    /**
     * 繳費金額
     */
    public String[] payableAmount;
    /**
     * 交費類別
     */
    public String[] billType;
    /**
     * 戶別
     */
    public String[] accountType;
    /**
     * 檢查碼
     */
    public String[] checkCode;

    /**
     * 此筆f70004中有效的數量
     */
    public int detailCount;
}
