/*
 * Describes the columns of a fund purchase record, each keyed by enum name with a Chinese display
 * label. getNames and getLabels return parallel arrays in declaration order, so a table built from
 * them keeps each key beside its label.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum PurchaseField {

    /** 交易日期 */
    enrollDate("交易日期"),

    /** 投資幣別 */
    iNCurrency("投資幣別"),

    /** 異動性質 */
    transTypeDesc("異動性質"),

    /** 投資型態 */
    investDesc("投資型態"),

    /**
     * Labeled as the pricing currency, separate from iNCurrency, the investment currency.
     */
    vACurrency("計價幣別"),

    /** 申購匯率 */
    purchRate("申購匯率"),

    /**
     * Labeled as the unit count.
     */
    unit1("單位數"),

    /** 申購淨值 */
    netValue("申購淨值"),

    /**
     * Labeled as the purchase amount; purchTotalAmnt holds the total after the fee.
     */
    purchAmnt("申購金額"),

    /** 手續費 */
    serviceFee1("手續費"),

    /** 申購總金額 */
    purchTotalAmnt("申購總金額"),

    ;

    public String label;

    private PurchaseField(String label) {
        this.label = label;
    }

    /**
     * Builds a fresh array each call, in declaration order.
     */
    public static String[] getNames() {
        PurchaseField[] fields = values();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].name();
        }//for
        return names;
    }

    public static String[] getLabels() {
        PurchaseField[] fields = values();
        String[] labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = fields[i].label;
        }//for
        return labels;
    }
}
