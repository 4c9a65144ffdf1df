/*
 * Describes the columns of a fund unit-split record: base date, change type, unit counts before
 * and after, and split factor. getLabels and getNames return parallel arrays in declaration order,
 * so both arrays change position together if a constant is moved.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum FundSplitField {

    /** 基準日期 */
    enrollDate("基準日期"),

    /** 異動性質 */
    transTypeDesc("異動性質"),

    /** 單位數(分割前) */
    unit1("分割前單位數"),

    /** 單位數(分割後) */
    unit2("分割後單位數"),

    /** 分割係數 */
    divideFactor("分割係數"),

    ;

    /**
     * Public and not final, so a label can be changed at run time.
     */
    public String label;

    private FundSplitField(String label) {
        this.label = label;
    }

    /**
     * Builds a fresh array each call, in the order the constants are declared.
     */
    public static String[] getLabels() {
        FundSplitField[] fields = FundSplitField.values();
        String[] labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = fields[i].label;
        }//for
        return labels;
    }

    public static String[] getNames() {
        FundSplitField[] fields = FundSplitField.values();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].name();
        }//for
        return names;
    }
}
