/*
 * Lists the keys and display labels of the three bill summary fields in declaration order. Index i
 * of fieldNames and labels refers to the same constant.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum BillSummaryField implements LabeledFields {
    billDt("帳單年月:"),
    phone("電信(號)碼:"),
    amount("應繳金額:");

    public String label;

    BillSummaryField(String label) {
        this.label = label;
    }

    /**
     * Returns billDt, the first-declared constant, typed as LabeledFields.
     */
    public static LabeledFields first() {
        return values()[0];
    }

    public static String[] labels() {
        BillSummaryField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    public static String[] fieldNames() {
        BillSummaryField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }

    /**
     * Builds a new label array on each call; valid indexes are 0 to 2, and anything else throws
     * ArrayIndexOutOfBoundsException.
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
