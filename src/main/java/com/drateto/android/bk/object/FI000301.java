/*
 * Carries a fi000301 telegram: custId is the only keyed scalar, and eight String columns hold the
 * rows. init must precede setItem, since the columns are null until allocated, and row i of each
 * column belongs to the same record.
 */
package com.drateto.android.bk.object;

/**
 * 外幣收益總覽查詢
 */
public class FI000301 extends Data implements IData {

    /** 客戶ID */
    public String custId;
    /** 幣別 		 		 */
    public String[] inCurrency;
    /** 贖回所得 		 		 */
    public String[] reward;
    /** 外幣投資佔約當台幣比例 		 		 */
    public String[] invenAmount;
    /** 累積現金股利 		 		 */
    public String[] totalDividend;
    /** 累計持有所得 		 		 */
    public String[] aheadAmount;
    /** 參考損益 		 		 */
    public String[] refAmount;
    /** 參考報酬率 		 		 */
    public String[] refProfit;
    /** 累計買進在途金額 		 		 */
    public String[] onTheWayPrice;
    
    /**
     * Row count set by init; 0 means no rows have been allocated yet.
     */
    public int arraySize = 0;

    /**
     * Any key other than custId returns the empty string.
     */
    public String get(String key) {
        return key.equals("custId") ? this.custId : "";
    }

    /**
     * Only custId is accepted; other keys are dropped.
     */
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        }
    }

    /**
     * Allocates the eight column arrays with one shared length size; every later setItem index must
     * stay below it.
     */
    public void init(int size) {
        arraySize = size;
        inCurrency = new String[size];
        reward = new String[size];
        invenAmount = new String[size];
        totalDividend = new String[size];
        aheadAmount = new String[size];
        refAmount = new String[size];
        refProfit = new String[size];
        onTheWayPrice = new String[size];
    }

    /**
     * Keys match the column field names exactly. An index outside 0..arraySize-1 throws
     * ArrayIndexOutOfBoundsException, and an unknown key changes nothing.
     */
    public void setItem(String key, int i, String value) {
        if (key.equals("inCurrency")) {
            inCurrency[i] = value;
        } else if (key.equals("reward")) {
            reward[i] = value;
        } else if (key.equals("invenAmount")) {
            invenAmount[i] = value;
        } else if (key.equals("totalDividend")) {
            totalDividend[i] = value;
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

    public String getTelegramID() {
        return "fi000301";
    }

}
