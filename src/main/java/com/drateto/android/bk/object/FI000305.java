package com.drateto.android.bk.object;

/**
 * 單筆多幣別投資標的信息
 */
public class FI000305 extends Data implements IData {

    /** 客戶ID */
    public String custId;
    /** 基金代碼 		 		 */
    public String fundCode;
    /** 投資日 		 		 */
    public String enrollDate;
    /** 投資幣別 		 		 */
    public String inCurrency;
    /** 投資台幣總金額 		 		 */
    public String invenAmountT;
    /** 信託帳號 		 		 */
    public String trustAcnt;
    /** 交易型態 		 		 */
    public String transCode;
    /** 基金代碼 		 		 */
    public String[] fundCodeArray;
    /** 基金名稱 		 		 */
    public String[] fundName;
    /** 參考報酬率 		 		 */
    public String[] refProfit;
    /** 累計驗證碼 		 		 */
    public String[] reward;
    /** 累計申購金額 		 		 */
    public String[] invenAmount;
    /** 單位數 		 		 */
    public String[] unit;
    /** 報酬率 		 		 */
    public String[] refRate;
    /** 參考損益 		 		 */
    public String[] refAmount;
    /** 最新淨值 		 		 */
    public String[] refNetValue;
    /** 淨值日 		 		 */
    public String[] netValueDate;
    /** 應計提領配息 		 		 */
    public String[] addIntAmount;
    /** 持有所得 		 		 */
    public String[] aheadAmount;
    /** 累計在途申購 		 		 */
    public String[] onTheWayPrice;
    public int arraySize = 0;// 紀錄array item的size

    /**
     * Scalar keys name the header fields; "fundCode" here returns the single fundCode string, not
     * the row column.
     */
    public String get(String key) {
        return key.equals("custId") ? this.custId : key.equals("fundCode") ? this.fundCode
                : key.equals("enrollDate") ? this.enrollDate : key.equals("inCurrency") ? this.inCurrency
                        : key.equals("invenAmountT") ? this.invenAmountT : key.equals("trustAcnt") ? this.trustAcnt
                                : key.equals("transCode") ? transCode : "";
    }

    public void set(String key, String s) {
        if (key.equals("custId")) {
            custId = s;
        } else if (key.equals("fundCode")) {
            this.fundCode = s;
        } else if (key.equals("enrollDate")) {
            this.enrollDate = s;
        } else if (key.equals("inCurrency")) {
            this.inCurrency = s;
        } else if (key.equals("invenAmountT")) {
            this.invenAmountT = s;
        } else if (key.equals("trustAcnt")) {
            this.trustAcnt = s;
        } else if (key.equals("transCode")) {
            this.transCode = s;
        }
    }

    /**
     * Row columns are sized to s; the header scalars are not touched, so they survive a reset.
     */
    public void init(int s) {
        arraySize = s;
        fundCodeArray = new String[s];
        fundName = new String[s];
        refProfit = new String[s];
        reward = new String[s];
        invenAmount = new String[s];
        unit = new String[s];
        refRate = new String[s];
        refAmount = new String[s];
        refNetValue = new String[s];
        netValueDate = new String[s];
        addIntAmount = new String[s];
        aheadAmount = new String[s];
        onTheWayPrice = new String[s];
    }

    /**
     * The key "fundCode" writes to fundCodeArray, not the scalar fundCode: the same name means the
     * header through set and the row column through setItem.
     */
    public void setItem(String key, int i, String s) {
        if (key.equals("fundCode")) {
            fundCodeArray[i] = s;
        } else if (key.equals("fundName")) {
            fundName[i] = s;
        } else if (key.equals("refProfit")) {
            refProfit[i] = s;
        } else if (key.equals("reward")) {
            reward[i] = s;
        } else if (key.equals("invenAmount")) {
            invenAmount[i] = s;
        } else if (key.equals("unit")) {
            unit[i] = s;
        } else if (key.equals("refRate")) {
            refRate[i] = s;
        } else if (key.equals("refAmount")) {
            refAmount[i] = s;
        } else if (key.equals("refNetValue")) {
            refNetValue[i] = s;
        } else if (key.equals("netValueDate")) {
            netValueDate[i] = s;
        } else if (key.equals("addIntAmount")) {
            addIntAmount[i] = s;
        } else if (key.equals("aheadAmount")) {
            aheadAmount[i] = s;
        } else if (key.equals("onTheWayPrice")) {
            onTheWayPrice[i] = s;
        }
    }

    public String getTelegramID() {
        return "fi000305";
    }

}
