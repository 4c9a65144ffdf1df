/*
 * Holds a fi000305 telegram. Seven scalar header fields are accessed through get and set by key,
 * and thirteen String columns hold the rows. init sizes the columns, and setItem fills cell i of
 * the column named by key. The key fundCode feeds two fields: set and get route it to the fundCode
 * scalar, while setItem routes it to the fundCodeArray column.
 */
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
    /**
     * 0 until init; afterwards it equals the length of every row column.
     */
    public int arraySize = 0;// 紀錄array item的size

    /**
     * Each of the seven scalars is readable by its own name; any other key returns the empty
     * string.
     */
    public String get(String key) {
        return key.equals("custId") ? this.custId : key.equals("fundCode") ? this.fundCode
                : key.equals("enrollDate") ? this.enrollDate : key.equals("inCurrency") ? this.inCurrency
                        : key.equals("invenAmountT") ? this.invenAmountT : key.equals("trustAcnt") ? this.trustAcnt
                                : key.equals("transCode") ? transCode : "";
    }

    /**
     * Here fundCode writes the scalar field, never fundCodeArray.
     */
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        } else if (key.equals("fundCode")) {
            this.fundCode = value;
        } else if (key.equals("enrollDate")) {
            this.enrollDate = value;
        } else if (key.equals("inCurrency")) {
            this.inCurrency = value;
        } else if (key.equals("invenAmountT")) {
            this.invenAmountT = value;
        } else if (key.equals("trustAcnt")) {
            this.trustAcnt = value;
        } else if (key.equals("transCode")) {
            this.transCode = value;
        }
    }

    /**
     * Row columns are sized to size; the header scalars are not touched, so they survive a reset.
     */
    public void init(int size) {
        // arraySize is updated first, so a negative size leaves arraySize changed when the
        // following new String[size] throws NegativeArraySizeException.
        arraySize = size;
        fundCodeArray = new String[size];
        fundName = new String[size];
        refProfit = new String[size];
        reward = new String[size];
        invenAmount = new String[size];
        unit = new String[size];
        refRate = new String[size];
        refAmount = new String[size];
        refNetValue = new String[size];
        netValueDate = new String[size];
        addIntAmount = new String[size];
        aheadAmount = new String[size];
        onTheWayPrice = new String[size];
    }

    /**
     * No key is named fundCodeArray; that column is reached only through key fundCode. For
     * example, setItem("fundCode", 0, v) fills fundCodeArray[0] and leaves the scalar fundCode
     * untouched. Index i must be under arraySize or the write throws.
     */
    public void setItem(String key, int i, String value) {
        if (key.equals("fundCode")) {
            fundCodeArray[i] = value;
        } else if (key.equals("fundName")) {
            fundName[i] = value;
        } else if (key.equals("refProfit")) {
            refProfit[i] = value;
        } else if (key.equals("reward")) {
            reward[i] = value;
        } else if (key.equals("invenAmount")) {
            invenAmount[i] = value;
        } else if (key.equals("unit")) {
            unit[i] = value;
        } else if (key.equals("refRate")) {
            refRate[i] = value;
        } else if (key.equals("refAmount")) {
            refAmount[i] = value;
        } else if (key.equals("refNetValue")) {
            refNetValue[i] = value;
        } else if (key.equals("netValueDate")) {
            netValueDate[i] = value;
        } else if (key.equals("addIntAmount")) {
            addIntAmount[i] = value;
        } else if (key.equals("aheadAmount")) {
            aheadAmount[i] = value;
        } else if (key.equals("onTheWayPrice")) {
            onTheWayPrice[i] = value;
        }
    }

    /**
     * Constant identifier for this telegram type.
     */
    public String getTelegramID() {
        return "fi000305";
    }

}
