/*
 * Holds one account's scalar summary values together with a paged list of per-row detail columns,
 * each column a string array indexed by row. init sizes all twelve detail arrays to the same
 * count, after which setItem fills row i of the named column. set fills the scalar summary, total
 * and paging fields, and get reads custId and the paging values. account, reqStartDate and
 * reqendDate have no key in get or set, so callers reach them only through the public fields.
 */
package com.drateto.android.bk.object;

public class F9000201 extends Data implements IData {
    public String balance;
    public String nowRate;
    public String loanCredit;
    public String loanDate;
    public String expirDate;
    public String ltrateDueDate;
    public String isranDueDate;
    public String aupayAccount;
    public String anuMonPay;
    public String totalAmount;
    public String totalRowCount;
    public String pageSize;
    public String pageNumber;
    public String sortColName;
    public String sortDirection;

    public String transDay[];
    public String capitalBal[];
    public String digest[];
    public String captilPay[];
    public String ratePay[];
    public String breakFee[];
    public String delayRate[];
    public String startDate[];
    public String endDate[];
    public String rateCountdays[];
    public String rate[];
    public String delayDays[];
    /**
     * Shared length of the twelve detail arrays, recorded by init.
     */
    public int detailCount;

    public String custId;
    public String account;
    public String reqStartDate;
    public String reqendDate;

    public String getTelegramID() {
        return "f9000201";
    }

    public String get(String key) {
        // Keys outside these five yield null, including the summary keys that set accepts.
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
     * Must run before setItem, and calling it again discards every stored row. With detailCount 0
     * the arrays are empty, so any setItem on a matching key throws
     * ArrayIndexOutOfBoundsException.
     */
    public void init(int detailCount) {
        this.detailCount = detailCount;
        transDay = new String[detailCount];
        capitalBal = new String[detailCount];
        digest = new String[detailCount];
        captilPay = new String[detailCount];
        ratePay = new String[detailCount];
        breakFee = new String[detailCount];
        delayRate = new String[detailCount];
        startDate = new String[detailCount];
        endDate = new String[detailCount];
        rateCountdays = new String[detailCount];
        rate = new String[detailCount];
        delayDays = new String[detailCount];
    }

    public void set(String key, String val) {
        // Fifteen scalar keys, each named exactly as the field it writes; expirDate here is a
        // single value, not a per-row column. custId is not among them, and an unknown key changes
        // nothing.
        if (key.equals("balance"))
            balance = val;
        else if (key.equals("nowRate"))
            nowRate = val;
        else if (key.equals("loanCredit"))
            loanCredit = val;
        else if (key.equals("loanDate"))
            loanDate = val;
        else if (key.equals("expirDate"))
            expirDate = val;
        else if (key.equals("ltrateDueDate"))
            ltrateDueDate = val;
        else if (key.equals("isranDueDate"))
            isranDueDate = val;
        else if (key.equals("aupayAccount"))
            aupayAccount = val;
        else if (key.equals("anuMonPay"))
            anuMonPay = val;
        else if (key.equals("totalAmount"))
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
        // Each key equals the array field name. For example, setItem("ratePay", 2, v) after
        // init(5) stores v in ratePay[2], while an index of 5 or above throws
        // ArrayIndexOutOfBoundsException. Unknown keys are ignored, so a misspelled column leaves
        // its row null.
        if (key.equals("transDay"))
            transDay[i] = val;
        else if (key.equals("capitalBal"))
            capitalBal[i] = val;
        else if (key.equals("digest"))
            digest[i] = val;
        else if (key.equals("captilPay"))
            captilPay[i] = val;
        else if (key.equals("ratePay"))
            ratePay[i] = val;
        else if (key.equals("breakFee"))
            breakFee[i] = val;
        else if (key.equals("delayRate"))
            delayRate[i] = val;
        else if (key.equals("startDate"))
            startDate[i] = val;
        else if (key.equals("endDate"))
            endDate[i] = val;
        else if (key.equals("rateCountdays"))
            rateCountdays[i] = val;
        else if (key.equals("rate"))
            rate[i] = val;
        else if (key.equals("delayDays"))
            delayDays[i] = val;
    }
}
