/*
 * Lists the keys and display labels of fourteen trust switch summary fields in declaration order.
 * Several keys end in 1, and names() returns those suffixed keys next to their labels.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum TrustSwitchSummaryField implements LabeledFields {
    transCode("交易編號"),
    trustAcnt("信託帳號"),
    fundName("轉出基金"),
    enrollDate("申請日期"),
    amount("信託金額"),
    unit("信託單位數"),
    /**
     * Because of the suffix, fieldNames()[6] is inFundName1 rather than inFundName.
     */
    inFundName1("轉入基金"),
    payAccount("轉帳手續費\n扣款帳號"),
    outAmount1("轉換信託金額"),
    outUnit1("轉換單位數"),
    bankSrvFee1("本行手續費"),
    fndComSrvFee1("基金公司手續費"),
    totalFee("轉換手續費總額"),
    shortLineAmt("試算短線費用\t");

    public String label;

    TrustSwitchSummaryField(String label) {
        this.label = label;
    }

    /**
     * Returns transCode, the first-declared constant.
     */
    public static LabeledFields first() {
        return values()[0];
    }

    public static String[] labels() {
        TrustSwitchSummaryField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    public static String[] fieldNames() {
        TrustSwitchSummaryField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }

    /**
     * Builds a new label array on each call; indexes run 0 to 13, and labelAt(8) is the outAmount1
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
