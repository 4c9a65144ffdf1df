/*
 * Holds three separate tables of the same five string columns, one table per prefix curr, deferral
 * and saving, along with a date and one deposit value per table. Each table has its own row count,
 * its own init method and its own item setter, which maps the short column keys range, normalFix,
 * normalChang, bigFix and bigChang onto that table's arrays. Tables may be sized differently, and
 * a table's init must run before its item setter. The date and deposit values are read and written
 * through bean-style accessors instead of by key.
 */
package com.drateto.android.bk.object;

public class FB000101 extends Data implements IData {
    public String curr_range[];
    public String curr_normalFix[];
    public String curr_normalChang[];
    public String curr_bigFix[];
    public String curr_bigChang[];
    public String deferral_range[];
    public String deferral_normalFix[];
    public String deferral_normalChang[];
    public String deferral_bigFix[];
    public String deferral_bigChang[];
    public String saving_range[];
    public String saving_normalFix[];
    public String saving_normalChang[];
    public String saving_bigFix[];
    public String saving_bigChang[];
    /**
     * Each count is written only by its matching init method and equals the length of that table's
     * five arrays.
     */
    public int curr_detailCount;
    public int deferral_detailCount;
    public int saving_detailCount;
    public String date;
    public String curr_deposit;
    public String saving_deposit;
    public String deferral_deposit;

    /*
     * @Return : 電文編號
     */
    public String getTelegramID() {
        return "fb000101";
    }

    public String get(String key) {
        return null;
    }

    /**
     * Affects only the curr arrays; the deferral and saving tables keep their sizes and rows.
     */
    public void initCurr(int curr_detailCount) {
        this.curr_detailCount = curr_detailCount;
        curr_range = new String[curr_detailCount];
        curr_normalFix = new String[curr_detailCount];
        curr_normalChang = new String[curr_detailCount];
        curr_bigFix = new String[curr_detailCount];
        curr_bigChang = new String[curr_detailCount];
    }

    /**
     * Same pattern as initCurr, for the deferral table; calling it again discards its stored rows.
     */
    public void initDeferral(int deferral_detailCount) {
        this.deferral_detailCount = deferral_detailCount;
        deferral_range = new String[deferral_detailCount];
        deferral_normalFix = new String[deferral_detailCount];
        deferral_normalChang = new String[deferral_detailCount];
        deferral_bigFix = new String[deferral_detailCount];
        deferral_bigChang = new String[deferral_detailCount];
    }

    /**
     * Same pattern, for the saving table; a negative count throws NegativeArraySizeException.
     */
    public void initSaving(int saving_detailCount) {
        this.saving_detailCount = saving_detailCount;
        saving_range = new String[saving_detailCount];
        saving_normalFix = new String[saving_detailCount];
        saving_normalChang = new String[saving_detailCount];
        saving_bigFix = new String[saving_detailCount];
        saving_bigChang = new String[saving_detailCount];
    }

    public void set(String key, String val) {

    }

    /**
     * The key carries no table prefix, because the method chosen picks the table. So
     * setCurrItem("bigFix", 1, v) writes curr_bigFix[1] and needs initCurr with at least 2.
     * Unknown keys are ignored.
     */
    public void setCurrItem(String key, int i, String val) {
        if (key.equals("range"))
            curr_range[i] = val;
        else if (key.equals("normalFix"))
            curr_normalFix[i] = val;
        else if (key.equals("normalChang"))
            curr_normalChang[i] = val;
        else if (key.equals("bigFix"))
            curr_bigFix[i] = val;
        else if (key.equals("bigChang"))
            curr_bigChang[i] = val;
    }

    /**
     * Example: after initDeferral(3), setDeferralItem("range", 2, v) stores v in
     * deferral_range[2], while index 3 throws ArrayIndexOutOfBoundsException.
     */
    public void setDeferralItem(String key, int i, String val) {
        if (key.equals("range"))
            deferral_range[i] = val;
        else if (key.equals("normalFix"))
            deferral_normalFix[i] = val;
        else if (key.equals("normalChang"))
            deferral_normalChang[i] = val;
        else if (key.equals("bigFix"))
            deferral_bigFix[i] = val;
        else if (key.equals("bigChang"))
            deferral_bigChang[i] = val;
    }

    /**
     * Before initSaving the saving arrays are null, so any recognised key throws
     * NullPointerException.
     */
    public void setSavingItem(String key, int i, String val) {
        if (key.equals("range"))
            saving_range[i] = val;
        else if (key.equals("normalFix"))
            saving_normalFix[i] = val;
        else if (key.equals("normalChang"))
            saving_normalChang[i] = val;
        else if (key.equals("bigFix"))
            saving_bigFix[i] = val;
        else if (key.equals("bigChang"))
            saving_bigChang[i] = val;
    }

    /**
     * Deposit values are stored independently of the table rows; nothing here derives them from
     * the arrays.
     */
    public String getCurr_deposit() {
        return curr_deposit;
    }

    public void setCurr_deposit(String curr_deposit) {
        this.curr_deposit = curr_deposit;
    }

    public String getSaving_deposit() {
        return saving_deposit;
    }

    public void setSaving_deposit(String saving_deposit) {
        this.saving_deposit = saving_deposit;
    }

    public String getDeferral_deposit() {
        return deferral_deposit;
    }

    public void setDeferral_deposit(String deferralDeposit) {
        deferral_deposit = deferralDeposit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
