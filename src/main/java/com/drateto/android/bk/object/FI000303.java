/*
 * Stores a fi000303 telegram: custId as the single keyed scalar and eight parallel String columns.
 * The columns are null until init sizes them, so init must come first; setItem then fills cell i
 * of the column named by key.
 */
package com.drateto.android.bk.object;

/**
 * 單筆單幣別類別資訊
 */
public class FI000303 extends Data implements IData {

    /** 客戶ID */
    public String custId;
    /** 幣別 		 		 */
    public String[] inCurrency;
    /** 贖回所得 		 		 */
    public String[] reward;
    /** 外幣投資佔約當台幣比例 		 		 */
    public String[] invenAmount;
    /** 累積應計提領配息 		 		 */
    public String[] addIntAmount;
    /** 累計持有所得 		 		 */
    public String[] aheadAmount;
    /** 參考損益 		 		 */
    public String[] refAmount;
    /** 參考報酬率 		 		 */
    public String[] refProfit;
    /** 累計申購在途金額 		 		 */
    public String[] onTheWayPrice;
    /**
     * Row count recorded by init; consumers can loop over 0..arraySize-1.
     */
    public int arraySize = 0;// 紀錄array item的size

    /**
     * Returns custId for that key and the empty string for every other key.
     */
    public String get(String key) {
        return key.equals("custId") ? this.custId : "";
    }

    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        }
    }

    /**
     * Resets all eight columns to length size; rows stored before are lost.
     */
    public void init(int size) {
        arraySize = size;
        inCurrency = new String[size];
        reward = new String[size];
        invenAmount = new String[size];
        addIntAmount = new String[size];
        aheadAmount = new String[size];
        refAmount = new String[size];
        refProfit = new String[size];
        onTheWayPrice = new String[size];
    }

    /**
     * After init(2), indexes 0 and 1 are valid and 2 throws ArrayIndexOutOfBoundsException;
     * unmatched keys are ignored.
     */
    public void setItem(String key, int i, String value) {
        if (key.equals("inCurrency")) {
            inCurrency[i] = value;
        } else if (key.equals("reward")) {
            reward[i] = value;
        } else if (key.equals("invenAmount")) {
            invenAmount[i] = value;
        } else if (key.equals("addIntAmount")) {
            addIntAmount[i] = value;
        } else if (key.equals("aheadAmount")) {
            aheadAmount[i] = value;
        } else if (key.equals("refAmount")) {
            refAmount[i] = value;
        } else if (key.equals("refProfit")) {
            refProfit[i] = value;
        } else if (key.equals("onTheWayPrice")) {
            onTheWayPrice[i] = value;
        }
    }

    /**
     * Returns the constant identifier for this telegram type.
     */
    public String getTelegramID() {
        return "fi000303";
    }

}
