/*
 * Lists the keys and display labels of fourteen transaction status columns in declaration order.
 * names() and labelAt expose them by index through LabeledFields, with key i matching label i.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum TransactionStatusField implements LabeledFields {
    statusDesc("交易狀況"),
    enrollDate("交易日期"),
    reserveTransCode("預約編號"),
    effectDate("生效日期"),
    transTypeDesc("交易項目"),
    transCode("交易編號"),
    currency("投資幣別"),
    inCurrency("基金幣別"),
    purchAmnt("申/轉/贖金額"),
    serviceFee("申/轉手續費"),
    payAccount("扣款帳號"),
    redeemAccount("入帳帳號"),
    lastChangeDate("處理日期"),
    statusDesc2("處理結果");

    public String label;

    TransactionStatusField(String label) {
        this.label = label;
    }

    /**
     * Returns statusDesc, the first-declared constant.
     */
    public static LabeledFields first() {
        return values()[0];
    }

    public static String[] labels() {
        TransactionStatusField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    public static String[] fieldNames() {
        TransactionStatusField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }

    /**
     * Builds a new array on each call; indexes run 0 to 13, so labelAt(13) is the statusDesc2
     * label and 14 throws.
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
