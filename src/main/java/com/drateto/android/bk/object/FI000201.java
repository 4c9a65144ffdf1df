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

    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        } else if (key.equals("type")) {
            type = value;
        } else if (key.equals("queryDuring")) {
            queryDuring = value;
        }
    }

    /**
     * Every column array gets length size and arraySize records it; a second call discards all rows
     * already stored. size must not be negative.
     */
    public void initItem(int size) {
        arraySize = size;
        currency = new String[size];
        incomeState = new String[size];
        payAmt = new String[size];
        intAmt = new String[size];
        terminateAmount = new String[size];
        amount = new String[size];
    }

    /**
     * setItem must follow initItem, otherwise the arrays are null; i must lie in 0..arraySize-1.
     * An unknown key is ignored.
     */
    public void setItem(String key, int i, String value) {
        if (key.equals("currency")) {
            currency[i] = value;
        } else if (key.equals("incomeState")) {
            incomeState[i] = value;
        } else if (key.equals("payAmt")) {
            payAmt[i] = value;
        } else if (key.equals("intAmt")) {
            intAmt[i] = value;
        } else if (key.equals("terminateAmount")) {
            terminateAmount[i] = value;
        } else if (key.equals("amount")) {
            amount[i] = value;
        }
    }

    public String getTelegramID() {
        return "fi000201";
    }

}
