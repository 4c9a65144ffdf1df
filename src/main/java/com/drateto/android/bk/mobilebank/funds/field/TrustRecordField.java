/*
 * Describes the 14 columns of a trust record, covering trust amounts, redemption figures and fees,
 * exposed through LabeledFields. getDefault returns the first constant, transCode. labelAt and
 * names both follow declaration order.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum TrustRecordField implements LabeledFields {
    /** 交易編號 */
    transCode("交易編號"),

    /** 信託帳號 */
    trustAcnt("信託帳號"),

    /** 投資標的*/
    fundName("投資標的"),

    /** 申請日期 */
    enrollDate("申請日期"),

    /** 信託金額 */
    amount("信託金額"),

    /**
     * Labeled as the number of trust units.
     */
    unit("信託單位數"),

    /** 贖回金額 */
    redeemAmnt("贖回信託金額"),

    /**
     * Labeled as the number of units redeemed.
     */
    redeemUnit("贖回單位數"),

    /** 贖回餘額 */
    remainAmnt("贖回剩餘信託金額"),

    /** 贖回存入帳號 */
    redeemAcnt("贖回款存入帳號"),

    /**
     * Labeled as the trust management fee.
     */
    trustFee("信託管理費"),

    /** 短線費用 */
    shortLineAmt("試算短線費用"),

    /**
     * Labeled as the status of small-amount debits.
     */
    investType("小額扣款狀態"),

    /**
     * Labeled as the estimated deferred fee rate.
     */
    CDSCrate("預估遞延手續費率"),

    ;

    /**
     * Public and not final, so a label can be changed at run time.
     */
    public String label;

    private TrustRecordField(String label) {
        this.label = label;
    }

    public static LabeledFields getDefault() {
        return TrustRecordField.values()[0];
    }
    public static String[] getLabels() {
        TrustRecordField[] fields = values();
        String[] labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = fields[i].label;
        }//for
        return labels;
    }

    public static String[] getEnumNames() {
        TrustRecordField[] fields = values();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].name();
        }//for
        return names;
    }

    @Override
    public String labelAt(int pos) {
        return getLabels()[pos];
    }

    @Override
    public String[] names() {
        return getEnumNames();
    }
}
