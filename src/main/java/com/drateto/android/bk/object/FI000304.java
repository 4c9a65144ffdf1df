/*
 * Holds a fi000304 telegram for a paged, sorted listing. Six request scalars pass through get and
 * set by key, and eleven String columns hold the rows. init gives every column the same length,
 * then setItem stores one cell at a time by column key and row index, so row i across the columns
 * makes one record. Calling setItem before init throws NullPointerException because the columns
 * start null.
 */
package com.drateto.android.bk.object;

/**
 * 連動式商品交易查詢
 */
public class FI000304 extends Data implements IData {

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
    /** 商品代碼 		 		 */
    public String[] fundCode;
    /** 商品名稱 		 		 */
    public String[] fundName;
    /** 申請日期 		 		 */
    public String[] enrollDate;
    /** 幣別 		 		 */
    public String[] inCurrency;
    /** 普透投資參考起始價格 		 		 */
    public String[] spoint1T;
    /** 建表日參考標的價格 		 		 */
    public String[] spoint2T;
    /** 累計申購佔約當台幣比例 		 		 */
    public String[] invenAmountT;
    /** 累計參考保證申購期間報酬率 		 		 */
    public String[] refProfitT;
    /** 累計驗證所得 		 		 */
    public String[] rewardT;
    /** 信託帳號 		 		 */
    public String[] trustAcnt;
    /** 交易代碼 		 		 */
    public String[] transCode;
    /**
     * Equals the length given to the latest init call, or 0 before any call.
     */
    public int arraySize = 0;// 紀錄array item的size

    /**
     * Covers all six scalars; an unmatched key returns the empty string.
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
     * Values are stored exactly as given, with no parsing, so pageSize and pageNumber stay strings
     * such as "10" and "1".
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
     * Eleven parallel columns share length size; arraySize mirrors it for callers that loop over
     * rows.
     */
    public void init(int size) {
        arraySize = size;
        fundCode = new String[size];
        fundName = new String[size];
        enrollDate = new String[size];
        inCurrency = new String[size];
        spoint1T = new String[size];
        spoint2T = new String[size];
        invenAmountT = new String[size];
        refProfitT = new String[size];
        rewardT = new String[size];
        trustAcnt = new String[size];
        transCode = new String[size];
    }

    /**
     * Keys must match the field names, including the T suffix: spoint1T stores a value, while
     * spoint1 is ignored. An i outside 0..arraySize-1 throws ArrayIndexOutOfBoundsException.
     */
    public void setItem(String key, int i, String value) {
        if (key.equals("fundCode")) {
            fundCode[i] = value;
        } else if (key.equals("fundName")) {
            fundName[i] = value;
        } else if (key.equals("enrollDate")) {
            enrollDate[i] = value;
        } else if (key.equals("inCurrency")) {
            inCurrency[i] = value;
        } else if (key.equals("spoint1T")) {
            spoint1T[i] = value;
        } else if (key.equals("spoint2T")) {
            spoint2T[i] = value;
        } else if (key.equals("invenAmountT")) {
            invenAmountT[i] = value;
        } else if (key.equals("refProfitT")) {
            refProfitT[i] = value;
        } else if (key.equals("rewardT")) {
            rewardT[i] = value;
        } else if (key.equals("trustAcnt")) {
            trustAcnt[i] = value;
        } else if (key.equals("transCode")) {
            transCode[i] = value;
        }
    }

    /**
     * Constant identifier for this telegram type.
     */
    public String getTelegramID() {
        return "fi000304";
    }

}
