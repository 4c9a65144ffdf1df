/*
 * Lists the keys and display labels of six transfer record fields in declaration order. The key at
 * index i of names() pairs with labelAt(i).
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum TransferRecordField implements LabeledFields {
    transPaymentType("交易類別:"),
    trnsDateTime("交易時間:"),
    trnsfrOutAccnt("轉出帳號:"),
    billDt("帳單年月:"),
    phone("電信(號)碼:"),
    trnsfrAmount("繳款金額:");

    public String label;

    TransferRecordField(String label) {
        this.label = label;
    }

    /**
     * Returns transPaymentType, the first-declared constant.
     */
    public static LabeledFields first() {
        return values()[0];
    }

    public static String[] labels() {
        TransferRecordField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    public static String[] fieldNames() {
        TransferRecordField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }

    /**
     * Rebuilds the label array on each call; indexes 0 to 5 are valid, and labelAt(5) is the
     * trnsfrAmount label.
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
