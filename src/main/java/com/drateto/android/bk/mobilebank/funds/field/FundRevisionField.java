/*
 * Describes the columns of a fund rights-adjustment record, each keyed by enum name with a Chinese
 * display label. getLabels and getNames return parallel arrays in declaration order. serviceFee2
 * reuses a key also found in other field enums; its label here is the one defined in this enum.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum FundRevisionField {
    /** 分配日期 */
    distrDate("分配日期"),

    /** 異動性質 */
    transTypeDesc("異動性質"),

    /**
     * The label names the unit count involved in the ex-rights adjustment.
     */
    unit1("除權單位數"),

    /** 每單位分配數 */
    distrAmount("每單位分配數"),

    serviceFee2("扣稅/費金額"),

    serviceFee1("信託管理費"),

    /** 除權前庫存單位數 */
    needToRevise1("除權前庫存單位數"),

    /** 除權後庫存單位數 */
    needToRevise2("除權後庫存單位數"),

    ;

    public String label;

    private FundRevisionField(String label) {
        this.label = label;
    }

    /**
     * Returns a new array on each call, so callers may change it freely.
     */
    public static String[] getLabels() {
        FundRevisionField[] fields = values();
        String[] labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = fields[i].label;
        }//for
        return labels;
    }

    public static String[] getNames() {
        FundRevisionField[] fields = values();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].name();
        }//for
        return names;
    }
}
