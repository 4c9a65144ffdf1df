/*
 * Holds per-period repayment detail for one borrowing account as ten parallel string arrays, plus
 * a separately sized list of transfer accounts and scalar token and type values. The two lists
 * have independent lengths: init sizes the detail columns filled by setItem, and initTrnsfrAccount
 * sizes the transfer list filled by setTrnsfrAccount, so each init must precede its own setter.
 * trnsToken and businessType are reached through bean-style accessors.
 */
package com.drateto.android.bk.object;

public class F9000302 extends Data implements IData {
    public String borrowAccount;
    public String trnsToken;
    public String issueSeq[];
    public String startDate[];
    public String endDate[];
    public String rate[];
    public String capital[];
    public String interest[];
    public String breakPromiMoney[];
    public String delayInter[];
    public String totalAmount[];
    public String sumAmount[];
    public String trnsfrAccount[];
    public String totalRowCount;
    public String pageSize;
    public String pageNumber;
    public String sortColName;
    public String sortDirection;
    /**
     * Length of the ten detail arrays, independent of trnsfrAccountCount.
     */
    public int detailCount;
    /**
     * Length of trnsfrAccount, set only by initTrnsfrAccount.
     */
    public int trnsfrAccountCount;
    public String custId;
    public String businessType;

    public String getTelegramID() {
        return "f9000302";
    }

    public String get(String key) {
        return "";
    }

    /**
     * Does not touch trnsfrAccount, which keeps its own size and contents; a second call discards
     * all stored detail rows.
     */
    public void init(int detailCount) {
        this.detailCount = detailCount;
        issueSeq = new String[detailCount];
        startDate = new String[detailCount];
        endDate = new String[detailCount];
        rate = new String[detailCount];
        capital = new String[detailCount];
        interest = new String[detailCount];
        breakPromiMoney = new String[detailCount];
        delayInter = new String[detailCount];
        totalAmount = new String[detailCount];
        sumAmount = new String[detailCount];
    }

    /**
     * Replaces the transfer list and discards earlier entries. A count of 0 makes every
     * setTrnsfrAccount call with the matching key throw ArrayIndexOutOfBoundsException.
     */
    public void initTrnsfrAccount(int count) {
        trnsfrAccountCount = count;
        trnsfrAccount = new String[count];
    }

    public void set(String key, String val) {

    }

    /**
     * trnsfrAccount is not a key here, because it belongs to the separately sized list written by
     * setTrnsfrAccount. Unknown keys are ignored, and i must be below detailCount.
     */
    public void setItem(String key, int i, String val) {
        if (key.equals("issueSeq"))
            issueSeq[i] = val;
        else if (key.equals("startDate"))
            startDate[i] = val;
        else if (key.equals("endDate"))
            endDate[i] = val;
        else if (key.equals("rate"))
            rate[i] = val;
        else if (key.equals("capital"))
            capital[i] = val;
        else if (key.equals("interest"))
            interest[i] = val;
        else if (key.equals("breakPromiMoney"))
            breakPromiMoney[i] = val;
        else if (key.equals("delayInter"))
            delayInter[i] = val;
        else if (key.equals("totalAmount"))
            totalAmount[i] = val;
        else if (key.equals("sumAmount"))
            sumAmount[i] = val;
    }

    /**
     * Only the exact key trnsfrAccount writes anything, and any other key does nothing. Index i
     * must be below trnsfrAccountCount, and calling this before initTrnsfrAccount throws
     * NullPointerException.
     */
    public void setTrnsfrAccount(String key, int i, String val) {
        if (key.equals("trnsfrAccount"))
            trnsfrAccount[i] = val;
    }

    public String getTrnsToken() {
        return trnsToken;
    }

    public void setTrnsToken(String trnsToken) {
        this.trnsToken = trnsToken;
    }

    public void setBusinessType(String value) {
        this.businessType = value;
    }

    public String getBusinessType() {
        return this.businessType;
    }
}
