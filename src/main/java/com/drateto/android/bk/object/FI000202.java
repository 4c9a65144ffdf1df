/*
 * Holds one fi000202 telegram. It has scalar request and paging fields, read and written by key
 * through get and set. It also has twelve String columns that init allocates and setItem fills one
 * cell at a time, by column key and row index. init has to run before any setItem: the arrays stay
 * null until then, and a write would throw NullPointerException. Row i across the twelve columns
 * forms one record, and arraySize gives the row count a consumer should loop to.
 */
package com.drateto.android.bk.object;

/**
 * 臺幣定存查詢 (Taiwan Dollar
 *         Term Deposit)
 */
public class FI000202 extends Data implements IData {

    /** 客戶ID */
    public String custId;
    /** 查詢天期：0-未滿1個月 1-期間為1~3個月 2-期間為3~6個月 3-期間為6個月~1年 4-期間為1~3年 5-期間為3~5年 6-期間為5年以上 */
    public String queryDuring;
    /** 查詢類別 0-尚未撥款 1-已撥款 */
    public String type;
    /** 資料筆數 		 		 */
    public String totalRowCount;
    /** 一頁幾筆資料 		 		 */
    public String pageSize;
    /** 目前第幾頁 		 		 */
    public String pageNumber;
    /** 排序欄的屬性名稱 		 		 */
    public String sortColName;
    /** 排序欄遞增或是遞減“+表遞增(Ascending)，－ 表遞減(Desencing)” 		 		 */
    public String sortDirection;
    /** 商品代碼 		 		 */
    public String[] fundCode;
    /** 商品名稱 		 		 */
    public String[] fundName;
    /** 風險等級 		 		 */
    public String[] riskRank;
    /** 利率 		 		 */
    public String[] incomeState;
    /** 交易日 		 		 */
    public String[] trustDate;
    /** 定存幣別 		 		 */
    public String[] currency1;
    /** 定存本金 		 		 */
    public String[] amount;
    /** 到期/解約日 		 		 */
    public String[] terminateDate;
    /** 解約金額 		 		 */
    public String[] terminateAmount;
    /** 利息 		 		 */
    public String[] intAmt;
    /** 到期金額 		 		 */
    public String[] onDate;
    /** 累計撥款 		 		 */
    public String[] payAmt;
    /**
     * Stays 0 until init runs, so a loop bounded by it does nothing on a fresh object.
     */
    public int arraySize = 0;// 紀錄array item的size

    /**
     * Chained equals tests map a key to its field. Any other key, totalRowCount among them, yields
     * the empty string, so not every settable field reads back through get. key must not be null,
     * since key.equals is called on it.
     */
    public String get(String key) {
        return key.equals("custId") ? this.custId : key.equals("queryDuring") ? queryDuring
                : key.equals("type") ? this.type
                : key.equals("pageSize") ? this.pageSize
                : key.equals("pageNumber") ? this.pageNumber
                : key.equals("sortColName") ? this.sortColName
                : key.equals("sortDirection") ? this.sortDirection : "";
    }

    /**
     * Unknown keys are ignored silently, so a misspelled key leaves the field at its prior value,
     * or null if it was never set.
     */
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        } else if (key.equals("queryDuring")) {
            queryDuring = value;
        } else if (key.equals("type")) {
            type = value;
        } else if (key.equals("totalRowCount")) {
            this.totalRowCount = value;
        } else if (key.equals("pageSize")) {
            this.pageSize = value;
        } else if (key.equals("pageNumber")) {
            this.pageNumber = value;
        } else if (key.equals("sortColName")) {
            this.sortColName = value;
        } else if (key.equals("sortDirection")) {
            this.sortDirection = value;
        }
    }

    /**
     * Sizes all twelve column arrays to size, so they stay parallel: row i of one column matches row
     * i of every other. Calling it again discards earlier rows.
     */
    public void init(int size) {
        arraySize = size;
        fundCode = new String[size];
        fundName = new String[size];
        riskRank = new String[size];
        incomeState = new String[size];
        trustDate = new String[size];
        currency1 = new String[size];
        amount = new String[size];
        terminateDate = new String[size];
        terminateAmount = new String[size];
        intAmt = new String[size];
        onDate = new String[size];
        payAmt = new String[size];
    }

    /**
     * i must lie in 0..arraySize-1 or the write throws ArrayIndexOutOfBoundsException; after
     * init(3), index 2 fills the last row while setItem("amount", 3, v) throws. An unmatched key
     * writes nothing.
     */
    public void setItem(String key, int i, String value) {
        if (key.equals("fundCode")) {
            fundCode[i] = value;
        } else if (key.equals("fundName")) {
            fundName[i] = value;
        } else if (key.equals("riskRank")) {
            riskRank[i] = value;
        } else if (key.equals("incomeState")) {
            incomeState[i] = value;
        } else if (key.equals("trustDate")) {
            trustDate[i] = value;
        } else if (key.equals("currency1")) {
            currency1[i] = value;
        } else if (key.equals("amount")) {
            amount[i] = value;
        } else if (key.equals("terminateDate")) {
            terminateDate[i] = value;
        } else if (key.equals("terminateAmount")) {
            terminateAmount[i] = value;
        } else if (key.equals("intAmt")) {
            intAmt[i] = value;
        } else if (key.equals("onDate")) {
            onDate[i] = value;
        } else if (key.equals("payAmt")) {
            payAmt[i] = value;
        }
    }

    /**
     * Fixed identifier for this telegram type, returned regardless of what the fields hold.
     */
    public String getTelegramID() {
        return "fi000202";
    }

}
