/*
 * Lists the keys and display labels of fifteen trust redemption fields in declaration order.
 * names() and labelAt share that order, so index i pairs a key with its label.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum TrustRedeemField implements LabeledFields {
    transCode("交易編號"),
    trustAcnt("信託帳號"),
    fundName("投資標的"),
    enrollDate("申請日期"),
    effectDate("生效日期"),
    amount("信託金額"),
    unit("信託單位數"),
    redeemAmnt("贖回信託金額"),
    redeemUnit("贖回單位數"),
    remainAmnt("贖回剩餘信託金額"),
    redeemAcnt("贖回款存入帳號"),
    trustFee("信託管理費"),
    shortLineAmt("試算短線費用"),
    investType("小額扣款狀態"),
    CDSCrate("預估遞延手續費率");

    public String label;

    TrustRedeemField(String label) {
        this.label = label;
    }

    /**
     * Returns transCode, the first-declared constant.
     */
    public static LabeledFields first() {
        return values()[0];
    }

    public static String[] labels() {
        TrustRedeemField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    /**
     * name() returns each identifier exactly as declared, so the last key is CDSCrate with its
     * capitals.
     */
    public static String[] fieldNames() {
        TrustRedeemField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }

    /**
     * Builds a new array on each call; indexes run 0 to 14, and labelAt(7) is the redeemAmnt
     * label.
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
