/*
 * Describes the 13 columns of a fund redemption record, each keyed by enum name with a Chinese
 * display label. getLabels and getNames return parallel arrays in declaration order. Keys such as
 * serviceFee2 and purchAmnt recur in other field enums with different labels, so a key's meaning
 * depends on which enum it is read from.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum RedeemField {
    /** 交易日期 */
    enrollDate("交易日期"),

    /** 異動性質 */
    transTypeDesc("異動性質"),

    /**
     * Labeled as the redemption method.
     */
    redeemType("贖回方式"),

    /** 贖回金額 */
    purchAmnt("贖回金額"),

    /**
     * Labeled as the redemption net value.
     */
    netValue("贖回淨值"),

    /** 贖回匯率 */
    purchRate("贖回匯率"),

    /**
     * Labeled as the number of units redeemed.
     */
    unit1("贖回單位數"),

    /**
     * Labeled here as the trust management fee.
     */
    serviceFee1("信託管理費"),

    /** 短線費用 */
    shortLineAmt("短線費用"),

    /** 遞延費用 */
    deferredAmt("遞延費用"),

    /** 違約金 */
    serviceFee2("違約金"),

    /** 贖回入帳金額 */
    purchTotalAmnt("贖回入帳金額"),

    /** 贖回款存入帳號 */
    redeemAcnt("贖回入帳帳號"),

    ;

    public String label;

    private RedeemField(String label) {
        this.label = label;
    }

    /**
     * Each call builds a new array from values().
     */
    public static String[] getLabels() {
        RedeemField[] fields = values();
        String[] labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = fields[i].label;
        }//for
        return labels;
    }

    public static String[] getNames() {
        RedeemField[] fields = RedeemField.values();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].name();
        }//for
        return names;
    }
}
