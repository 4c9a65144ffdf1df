/*
 * Lists the keys and display labels of four bill transfer fields, with the account field declared
 * first. names() and labelAt use the same declaration order, so index i pairs a key with its
 * label.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum BillTransferField implements LabeledFields {
    trnsfrOutAccnt("轉出帳號:"),
    billDt("帳單年月:"),
    phone("電信(號)碼:"),
    amount("繳款金額:");

    public String label;

    BillTransferField(String label) {
        this.label = label;
    }

    /**
     * Returns trnsfrOutAccnt, the first-declared constant.
     */
    public static LabeledFields first() {
        return values()[0];
    }

    public static String[] labels() {
        BillTransferField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    public static String[] fieldNames() {
        BillTransferField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }

    /**
     * Creates a new array on every call; labelAt(3) is the label of amount, and an index of 4 or
     * more throws.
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
