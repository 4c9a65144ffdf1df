/*
 * Lists the keys and display labels of ten reserved-transaction columns in declaration order.
 * fieldNames and labels return matching arrays.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum ReserveTransField implements LabeledFields {
    enrollDate("預約交易日期"),
    reserveTransCode("預約編號"),
    effectDate("預約生效日期"),
    transTypeDesc("交易項目"),
    transCode("交易編號"),
    /**
     * Labels containing a newline span two lines wherever they are drawn as given.
     */
    fundName("申購/贖回/轉出\n投資標的"),
    inFundName("轉入投資標的"),
    purchAmnt("申/轉/贖金額"),
    serviceFee("申/轉手續費"),
    redeemAccount("扣款/贖回\n入帳帳號");

    public String label;

    ReserveTransField(String label) {
        this.label = label;
    }

    /**
     * Returns enrollDate, the first-declared constant.
     */
    public static LabeledFields first() {
        return values()[0];
    }

    public static String[] labels() {
        ReserveTransField[] values = values();
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = values[i].label;
        }
        return labels;
    }

    public static String[] fieldNames() {
        ReserveTransField[] values = values();
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = values[i].name();
        }
        return names;
    }

    /**
     * Builds the label array on each call; indexes 0 to 9 are valid, and labelAt(5) is the
     * fundName label.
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
