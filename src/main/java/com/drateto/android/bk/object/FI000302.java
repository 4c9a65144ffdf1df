/*
 * Holds a fi000302 telegram for a paged, sorted listing. Six scalar fields (customer, row total,
 * page size and number, sort column and direction) go through get and set by key, and ten String
 * columns hold the result rows. init allocates the columns with one length, after which setItem
 * stores each cell by column key and row index. Row i across the columns is one record, and
 * arraySize carries the count.
 */
package com.drateto.android.bk.object;

/**
 * 方案商品查詢（信託型方案）
 */
public class FI000302 extends Data implements IData {

    /** 客戶ID */
    public String custId;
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
    /** 投資案號 		 		 */
    public String[] caseId;
    /** 投資案號說明 		 		 */
    public String[] caseName;
    /** 投資策略 		 		 */
    public String[] investType;
    /** 投資策略說明 		 		 */
    public String[] investDesc;
    /** 幣別 		 		 */
    public String[] iNCurrency;
    /** 參考報酬率 		 		 */
    public String[] refProfit;
    /** 累計驗證所得 		 		 */
    public String[] reward;
    /** 申請日期 		 		 */
    public String[] enrollDate;
    /** 信託帳號 		 		 */
    public String[] trustAcnt;
    /** 交易代碼 		 		 */
    public String[] transCode;
    /**
     * 0 until init is called; after init(n) it equals n.
     */
    public int arraySize = 0;// 紀錄array item的size

    /**
     * Reads back all six scalar fields, totalRowCount included; an unmatched key yields the empty
     * string rather than null.
     */
    public String get(String key) {
        return key.equals("custId") ? this.custId
                : key.equals("totalRowCount") ? this.totalRowCount
                        : key.equals("pageSize") ? this.pageSize
                                : key.equals("pageNumber") ? this.pageNumber
                                        : key.equals("sortColName") ? this.sortColName
                                                : key.equals("sortDirection") ? this.sortDirection : "";
    }

    /**
     * Keys are case-sensitive, so "PageSize", for example, matches nothing and is discarded.
     */
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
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
     * Ten parallel column arrays, each of length size; a repeat call starts a fresh set of rows.
     */
    public void init(int size) {
        arraySize = size;
        caseId = new String[size];
        caseName = new String[size];
        investType = new String[size];
        investDesc = new String[size];
        iNCurrency = new String[size];
        refProfit = new String[size];
        reward = new String[size];
        enrollDate = new String[size];
        trustAcnt = new String[size];
        transCode = new String[size];
    }

    /**
     * The currency column's key is spelled iNCurrency, matching the field, so a caller passing
     * inCurrency stores nothing. Index i must be below arraySize or the array write throws.
     */
    public void setItem(String key, int i, String value) {
        if (key.equals("caseId")) {
            caseId[i] = value;
        } else if (key.equals("caseName")) {
            caseName[i] = value;
        } else if (key.equals("investType")) {
            investType[i] = value;
        } else if (key.equals("investDesc")) {
            investDesc[i] = value;
        } else if (key.equals("iNCurrency")) {
            iNCurrency[i] = value;
        } else if (key.equals("refProfit")) {
            refProfit[i] = value;
        } else if (key.equals("reward")) {
            reward[i] = value;
        } else if (key.equals("enrollDate")) {
            enrollDate[i] = value;
        } else if (key.equals("trustAcnt")) {
            trustAcnt[i] = value;
        } else if (key.equals("transCode")) {
            transCode[i] = value;
        }
    }

    /**
     * Constant identifier of this telegram, independent of any stored data.
     */
    public String getTelegramID() {
        return "fi000302";
    }

}
