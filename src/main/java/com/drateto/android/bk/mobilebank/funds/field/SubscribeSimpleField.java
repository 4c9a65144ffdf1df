/*
 * Describes the 12 columns of a simple subscription, which lacks an effective date, exposed
 * through LabeledFields. getDefault returns the first constant, trustAcnt. labelAt and names both
 * derive from values(), so a position means the same field in each.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public enum SubscribeSimpleField implements LabeledFields {

    /** 信託帳號 */
    trustAcnt("信託帳號"),

    /** 基金名稱 */
    fundName("基金名稱"),

    /** 申請日期 */
    enrollDate("申請日期"),

    /** 申購金額 */
    amount("申購金額"),

    /** 申購手續費 */
    serviceFee("申購手續費"),

    /**
     * Labeled as the total amount debited.
     */
    totalAmnt("總扣款金額"),

    /** 扣款帳號 */
    payAcnt("扣款帳號"),

    /** 申購手續費「基本費率」 */
    baseRate("申購手續費\n基本費率"),

    /** 申購手續費「優惠費率」 */
    favorRate("申購手續費\n優惠費率"),

    /** 本筆服務理專 */
    salesName("本筆服務理專"),

    /** 本筆轉介人員 */
    introName("本筆轉介人員"),

    /**
     * Labeled as the account that receives cash income.
     */
    revenueDeposit("現金收益存入帳號"),

    ;

    /**
     * Public and not final, so a label can be changed at run time.
     */
    public String label;

    private SubscribeSimpleField(String label) {
        this.label = label;
    }

    public static LabeledFields getDefault() {
        return SubscribeSimpleField.values()[0];
    }

    public static String[] getLabels() {
        SubscribeSimpleField[] fields = values();
        String[] labels = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            labels[i] = fields[i].label;
        }//for
        return labels;
    }

    public static String[] getEnumNames() {
        SubscribeSimpleField[] fields = values();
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
