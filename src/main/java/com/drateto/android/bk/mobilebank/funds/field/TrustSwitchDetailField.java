/*
 * Lists the keys and display labels of fifteen trust switch fields in declaration order, with
 * effectDate at index 4. fieldNames and labels return matching arrays for LabeledFields callers.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum TrustSwitchDetailField implements LabeledFields {
    transCode("交易編號"),
    trustAcnt("信託帳號"),
    fundName("轉出基金"),
    enrollDate("申請日期"),
    effectDate("生效日期"),
    amount("信託金額"),
    unit("信託單位數"),
    inFundName("轉入基金"),
    /**
     * The newline splits this label over two lines, and shortLineAmt's label below keeps a
     * trailing tab.
     */
    payAccount("轉帳手續費\n扣款帳號"),
    outAmount("轉換信託金額"),
    outUnit("轉換單位數"),
    bankSrvFee("本行手續費"),
    fndComSrvFee("基金公司手續費"),
    totalFee("轉換手續費總額"),
    shortLineAmt("試算短線費用\t");

    public String label;

    TrustSwitchDetailField(String label) {
        this.label = label;
    }

    /**
     * Returns transCode, the first-declared constant.
     */
    public static LabeledFields first() {
        return values()[0];
    }

    public static String[] labels() {
        TrustSwitchDetailField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    public static String[] fieldNames() {
        TrustSwitchDetailField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }

    /**
     * Creates a new array on every call; indexes run 0 to 14, so labelAt(7) is the inFundName
     * label.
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
