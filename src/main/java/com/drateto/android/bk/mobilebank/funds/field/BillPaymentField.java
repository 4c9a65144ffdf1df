/*
 * Lists the keys and display labels of the four bill payment fields in declaration order. Through
 * LabeledFields, names() and labelAt pair key i with label i.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum BillPaymentField implements LabeledFields {
    billDt("帳單年月:"),
    trnsfrOutAccnt("轉出帳號:"),
    phone("電信(號)碼:"),
    amount("繳款金額:");

    public String label;

    BillPaymentField(String label) {
        this.label = label;
    }

    /**
     * Rebuilds the label array on each call; labelAt(1) is the label of trnsfrOutAccnt, and an
     * index above 3 throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String labelAt(int index) {
        return labels()[index];
    }

    @Override
    public String[] names() {
        return fieldNames();
    }

    public static String[] labels() {
        BillPaymentField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    /**
     * Each call returns a new array, so a caller changing it leaves the enum untouched.
     */
    public static String[] fieldNames() {
        BillPaymentField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }
}
