/*
 * Lists the columns of a fund holding row, each tied to a display label. fromIndex maps a column
 * position to its constant, and isAmountField tells, by enum name, which columns hold monetary
 * values. Unlike the other field enums, this one has no getLabels, so labels are read straight
 * from each constant.
 */
package com.drateto.android.bk.mobilebank.funds.field;

import java.util.HashMap;

public enum FundHoldingField {
    fundCode("投資代碼"),
    //投資標的
    fundName("投資標的名稱"),
    /** 風險等級*/
    riskRank("基金風險等級"),
    enrollDate("交易日期"),
    transCode("交易編號"),
    //投資幣別
    iNCurrency("投資幣別"),
    invenAmount("庫存金額"),

    unit("單位數"),
    netValueDate("淨值日期"),
    //參考淨值
    refNetValue("參考淨值"),
    //參考匯率
    refRate("參考匯率"),
    //參考現值
    refAmount("參考現值"),
    //累計配息
    addIntAmount("累計配息"),
    //參考損益
    refProfit("參考損益"),
    //參考報酬
    reward("參考報酬％"),

    onTheWayPrice("在途金額"),

    aheadAmount("預出金額");

    public String label;

    private FundHoldingField(String label) {
        this.label = label;
    }

    /**
     * There are 17 constants, so fromIndex(16) gives aheadAmount and fromIndex(17) gives null; a
     * negative index is not checked and throws ArrayIndexOutOfBoundsException.
     */
    public static FundHoldingField fromIndex(int index) {
        return index < values().length ? values()[index] : null;
    }

    /**
     * 判斷欄位是否為金額欄位
     * @param fieldName
     * @return
     */
    public static boolean isAmountField(String fieldName) {

        // The map is rebuilt on every call, and matching is by exact, case-sensitive enum name;
        // refNetValue counts as an amount, while refRate, unit and reward do not.
        HashMap<String, Boolean> amountFieldName = new HashMap<>();
        amountFieldName.put("invenAmount", true);
        amountFieldName.put("refNetValue", true);
        amountFieldName.put("refAmount", true);
        amountFieldName.put("addIntAmount", true);
        amountFieldName.put("refProfit", true);
        amountFieldName.put("onTheWayPrice", true);
        amountFieldName.put("aheadAmount", true);

        // Concatenating with "" turns a null argument into "null", which is not a key, so
        // isAmountField(null) returns false instead of throwing.
        return null != amountFieldName.get("" + fieldName) ? amountFieldName.get("" + fieldName) : false;
    }

    public static String[] getNames() {
        FundHoldingField[] fields = values();
        String[] names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].name();
        }//for
        return names;
    }
}
