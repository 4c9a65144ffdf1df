/*
 * Describes the columns of a fund switch record, each keyed by enum name with a Chinese display
 * label. getNames and getLabels both list the constants in declaration order, so entry i of each
 * array belongs to the same field, even though the two methods are declared in the reverse order
 * from the sibling enums.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum FundTransferField {

    /** 交易日期 */
    enrollDate("交易日期"),

    /** 異動性質 */
    transTypeDesc("異動性質"),

    /**
     * Labeled as the switch method.
     */
    redeemType("轉換方式"),

    /** 轉換總金額 */
    purchAmnt("轉換總金額"),

    outFundName("轉出標的"),

    inFundName("轉入標的"),

    /**
     * Labeled as the net value of the outgoing fund; inNetValue holds the incoming side.
     */
    netValue("轉出淨值"),

    /** 轉出單位數 */
    unit1("轉出單位數"),

    /** 轉入淨值 */
    inNetValue("轉入淨值"),

    /** 轉入單位數 */
    unit2("轉入單位數"),

    /** 轉換手續費 */
    serviceFee1("轉換手續費"),

    /** 短線費用 */
    shortLineAmt("短線費用"),

    ;

    public String label;

    private FundTransferField(String label) {
        this.label = label;
    }

    /**
     * Builds a fresh array each call from values().
     */
    public static String[] getNames() {
        FundTransferField[] fields = values();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].name();
        }//for
        return names;
    }

    public static String[] getLabels() {
        FundTransferField[] fields = values();
        String[] labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = fields[i].label;
        }//for
        return labels;
    }
}
