package com.drateto.android.bk.object;

/**
 * 臺幣定存查詢 (Taiwan Dollar
 *         Term Deposit)
 */
public class FI000201 extends Data implements IData {

    /** 客戶ID */
    public String custId;
    /** 查詢類別 0-現存 1-已解除 */
    public String type;
    /** 查詢天期：0-未滿1個月 1-期間為1~3個月 2-期間為3~6個月 3-期間為6個月~1年 4-期間為1~3年 5-期間為3~5年 6-期間為5年以上 */
    public String queryDuring;
    /** 幣別 */
    public String[] currency;
    /** 還本日期 (剩餘日數) 		 		 */
    public String[] incomeState;
    /** 初存金額 		 		 */
    public String[] payAmt;
    /** 計息金額 		 		 */
    public String[] intAmt;
    /** 解約息 		 		 */
    public String[] terminateAmount;
    /** 解約本息合計 		 		 */
    public String[] amount;
    public int arraySize = 0;// 紀錄array item的size

    /**
     * Any key other than custId, type or queryDuring returns "" rather than null.
     */
    public String get(String key) {
        return key.equals("custId") ? this.custId : key.equals("type") ? type
                : key.equals("queryDuring") ? queryDuring : "";
    }

    public void set(String key, String s) {
        if (key.equals("custId")) {
            custId = s;
        } else if (key.equals("type")) {
            type = s;
        } else if (key.equals("queryDuring")) {
            queryDuring = s;
        }
    }

    /**
     * Every column array gets length s and arraySize records it; a second call discards all rows
     * already stored. s must not be negative.
     */
    public void initItem(int s) {
        arraySize = s;
        currency = new String[s];
        incomeState = new String[s];
        payAmt = new String[s];
        intAmt = new String[s];
        terminateAmount = new String[s];
        amount = new String[s];
    }

    /**
     * setItem must follow initItem, otherwise the arrays are null; i must lie in 0..arraySize-1.
     * An unknown key is ignored.
     */
    public void setItem(String key, int i, String s) {
        if (key.equals("currency")) {
            currency[i] = s;
        } else if (key.equals("incomeState")) {
            incomeState[i] = s;
        } else if (key.equals("payAmt")) {
            payAmt[i] = s;
        } else if (key.equals("intAmt")) {
            intAmt[i] = s;
        } else if (key.equals("terminateAmount")) {
            terminateAmount[i] = s;
        } else if (key.equals("amount")) {
            amount[i] = s;
        }
    }

    public String getTelegramID() {
        return "fi000201";
    }

}
