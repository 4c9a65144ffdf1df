/*
 * Describes the columns of a fund distribution record. Each constant pairs a field key, which is
 * its enum name, with the Chinese label shown to the user. getLabels and getNames both walk
 * values() in declaration order, so index i in one array matches index i in the other.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum FundDistributionField {

    /** 分配日期 */
    distrDate("分配日期"),

    /** 異動性質 */
    transTypeDesc("異動性質"),

    unit1("信託單位數"),

    /** 每單位分配數 */
    distrAmount("每單位分配數"),

    purchAmnt("除息金額"),

    /** 除息匯率 */
    purchRate("除息匯率"),

    serviceFee2("扣稅/費金額"),

    purchTotalAmnt("入帳金額"),

    /** 入帳帳號 */
    redeemAcnt("入帳帳號"),

    ;

    /**
     * Public and not final, so any code can replace a constant's label at run time, and getLabels
     * will then return the new text.
     */
    public String label;

    private FundDistributionField(String label) {
        this.label = label;
    }

    /**
     * Each call builds a fresh array, so a caller may change it without affecting the enum.
     */
    public static String[] getLabels() {
        FundDistributionField[] fields = FundDistributionField.values();
        String[] labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = fields[i].label;
        }//for
        return labels;
    }

    public static String[] getNames() {
        FundDistributionField[] fields = FundDistributionField.values();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].name();
        }//for
        return names;
    }
}
