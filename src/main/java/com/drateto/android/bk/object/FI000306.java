/*
 * Carries a fi000306 telegram: seven header scalars, read and written by key through get and set,
 * and nine String row columns. init sizes the columns to one shared length before setItem stores
 * values by column key and row index, and row i across the columns forms a single record. Setting
 * headers and filling rows are independent, so either may come first, but setItem needs init to
 * have run.
 */
package com.drateto.android.bk.object;

/**
 * 單筆多幣別投資標的信息
 */
public class FI000306 extends Data implements IData {

    /** 客戶ID */
    public String custId;
    /** 投資案號 		 		 */
    public String caseId;
    /** 投資策略 		 		 */
    public String investType;
    /** 申請日期 		 		 */
    public String enrollDate;
    /** 信託帳號 		 		 */
    public String trustAcnt;
    /** 交易代碼 		 		 */
    public String transCode;
    /** 浮動淨值日 		 		 */
    public String netValueDate;
    /** 商品代碼 		 		 */
    public String[] cmCode;
    /** 商品名稱 		 		 */
    public String[] cmName;
    /** 累計驗證碼 		 		 */
    public String[] reward;
    /** 累計申購金額 		 		 */
    public String[] invenAmount;
    /** 單位數 		 		 */
    public String[] unit;
    /** 尚可配置安聯投資數 		 		 */
    public String[] readyToAllotment;
    /** 最新淨值 		 		 */
    public String[] refNetValue;
    /** 參考損益 		 		 */
    public String[] refAmount;
    /** 累計在途申購 		 		 */
    public String[] onTheWayPrice;
    /**
     * Row count fixed by the latest init; 0 before it.
     */
    public int arraySize = 0;// 紀錄array item的size

    /**
     * netValueDate is a single header value here, not a per-row column; unmatched keys return the
     * empty string.
     */
    public String get(String key) {
        return key.equals("custId") ? this.custId : key.equals("caseId") ? this.caseId
                : key.equals("investType") ? this.investType : key.equals("enrollDate") ? this.enrollDate
                        : key.equals("trustAcnt") ? this.trustAcnt : key.equals("transCode") ? this.transCode
                                : key.equals("netValueDate") ? this.netValueDate : "";
    }

    /**
     * Unknown keys are dropped without error.
     */
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        } else if (key.equals("caseId")) {
            this.caseId = value;
        } else if (key.equals("investType")) {
            this.investType = value;
        } else if (key.equals("enrollDate")) {
            this.enrollDate = value;
        } else if (key.equals("trustAcnt")) {
            this.trustAcnt = value;
        } else if (key.equals("transCode")) {
            this.transCode = value;
        } else if (key.equals("netValueDate")) {
            this.netValueDate = value;
        }
    }

    /**
     * Nine parallel row columns of length size; header fields set via set are left as they were.
     */
    public void init(int size) {
        // Row values stored before are discarded, because each column is replaced by a fresh array
        // of nulls.
        arraySize = size;
        cmCode = new String[size];
        cmName = new String[size];
        reward = new String[size];
        invenAmount = new String[size];
        unit = new String[size];
        readyToAllotment = new String[size];
        refNetValue = new String[size];
        refAmount = new String[size];
        onTheWayPrice = new String[size];
    }

    /**
     * Row keys are the column names such as cmCode and cmName; a header key such as caseId matches
     * none of them and stores nothing. i must be in 0..arraySize-1.
     */
    public void setItem(String key, int i, String value) {
        if (key.equals("cmCode")) {
            cmCode[i] = value;
        } else if (key.equals("cmName")) {
            cmName[i] = value;
        } else if (key.equals("reward")) {
            reward[i] = value;
        } else if (key.equals("invenAmount")) {
            invenAmount[i] = value;
        } else if (key.equals("unit")) {
            unit[i] = value;
        } else if (key.equals("readyToAllotment")) {
            readyToAllotment[i] = value;
        } else if (key.equals("refNetValue")) {
            refNetValue[i] = value;
        } else if (key.equals("refAmount")) {
            refAmount[i] = value;
        } else if (key.equals("onTheWayPrice")) {
            onTheWayPrice[i] = value;
        }
    }

    /**
     * Constant identifier for this telegram type.
     */
    public String getTelegramID() {
        return "fi000306";
    }

}
