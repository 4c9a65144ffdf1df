/*
 * Lists the keys and display labels of fifteen trust switch fields in declaration order. names()
 * and labelAt line up by index, so key i always goes with label i.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum TrustSwitchField implements LabeledFields {
    transCode("交易編號"),
    trustAcnt("信託帳號"),
    fundName("轉出基金"),
    enrollDate("申請日期"),
    effectDate("生效日期"),
    amount("信託金額"),
    unit("信託單位數"),
    inFundName("轉入基金"),
    payAccount("轉帳手續費\n扣款帳號"),
    outAmount("轉換信託金額"),
    outUnit("轉換單位數"),
    bankSrvFee("本行手續費"),
    fndComSrvFee("基金公司手續費"),
    totalFee("轉換手續費總額"),
    shortLineAmt("試算短線費用\t");

    public String label;

    TrustSwitchField(String label) {
        this.label = label;
    }

    /**
     * Returns transCode, the first-declared constant.
     */
    public static LabeledFields first() {
        return values()[0];
    }

    public static String[] labels() {
        TrustSwitchField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    /**
     * Returns a new array on each call, so a caller changing it leaves the constants untouched.
     */
    public static String[] fieldNames() {
        TrustSwitchField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }

    /**
     * Rebuilds the labels on each call; valid indexes are 0 to 14, and labelAt(14) includes the
     * trailing tab.
     */
    @Override
    public String labelAt(int index) {
        return labels()[index];
    }

    @Override
    public String[] names() {
        return fieldNames();
    }
}
