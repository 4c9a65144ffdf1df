/*
 * Describes the columns of a fund merger record, each keyed by enum name with a Chinese display
 * label. getLabels and getNames list them in declaration order, so their arrays line up index by
 * index. Moving a constant therefore changes where it appears in both arrays.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum FundMergerField {

    /** 交易日期 */
    enrollDate("交易日期"),

    /** 異動性質 */
    transTypeDesc("異動性質"),

    outFundName("併出標的"),

    /** 併入標的 */
    inFundName("併入標的"),

    /**
     * Labeled as the merger ratio between the outgoing and incoming fund.
     */
    mergerRate("合併比率"),

    /** 併出淨值 */
    netValue("併出淨值"),

    unit1("併出單位數"),

    inNetValue("併入淨值"),

    /** 併入單位數 */
    unit2("併入單位數"),

    /** 併出總金額 */
    purchAmnt("併出總金額"),

    /** 併入總金額 */
    purchTotalAmnt("併入總金額"),

    ;

    /**
     * Public and not final, so code elsewhere can overwrite a label.
     */
    public String label;

    private FundMergerField(String label) {
        this.label = label;
    }

    /**
     * Each call builds a fresh array from values(), in declaration order.
     */
    public static String[] getLabels() {
        FundMergerField[] fields = values();
        String[] labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = fields[i].label;
        }//for
        return labels;
    }

    public static String[] getNames() {
        FundMergerField[] fields = values();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].name();
        }//for
        return names;
    }
}
