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
    public int arraySize = 0;// 紀錄array item的size

    /**
     * Covers custId, totalRowCount and the paging and sort fields; anything else returns "".
     */
    public String get(String key) {
        return key.equals("custId") ? this.custId
                : key.equals("totalRowCount") ? this.totalRowCount
                        : key.equals("pageSize") ? this.pageSize
                                : key.equals("pageNumber") ? this.pageNumber
                                        : key.equals("sortColName") ? this.sortColName
                                                : key.equals("sortDirection") ? this.sortDirection : "";
    }

    public void set(String key, String s) {
        if (key.equals("custId")) {
            custId = s;
        } else if (key.equals("totalRowCount")) {
            this.totalRowCount = s;
        } else if (key.equals("pageSize")) {
            this.pageSize = s;
        } else if (key.equals("pageNumber")) {
            this.pageNumber = s;
        } else if (key.equals("sortColName")) {
            this.sortColName = s;
        } else if (key.equals("sortDirection")) {
            this.sortDirection = s;
        }
    }

    /**
     * Eleven parallel columns share length s; arraySize mirrors it for callers that loop over
     * rows.
     */
    public void init(int s) {
        arraySize = s;
        fundCode = new String[s];
        fundName = new String[s];
        enrollDate = new String[s];
        inCurrency = new String[s];
        spoint1T = new String[s];
        spoint2T = new String[s];
        invenAmountT = new String[s];
        refProfitT = new String[s];
        rewardT = new String[s];
        trustAcnt = new String[s];
        transCode = new String[s];
    }

    /**
     * Keys carry the T suffix exactly as the field names do, e.g. "spoint1T"; a key without it is
     * ignored. Call init before this.
     */
    public void setItem(String key, int i, String s) {
        if (key.equals("fundCode")) {
            fundCode[i] = s;
        } else if (key.equals("fundName")) {
            fundName[i] = s;
        } else if (key.equals("enrollDate")) {
            enrollDate[i] = s;
        } else if (key.equals("inCurrency")) {
            inCurrency[i] = s;
        } else if (key.equals("spoint1T")) {
            spoint1T[i] = s;
        } else if (key.equals("spoint2T")) {
            spoint2T[i] = s;
        } else if (key.equals("invenAmountT")) {
            invenAmountT[i] = s;
        } else if (key.equals("refProfitT")) {
            refProfitT[i] = s;
        } else if (key.equals("rewardT")) {
            rewardT[i] = s;
        } else if (key.equals("trustAcnt")) {
            trustAcnt[i] = s;
        } else if (key.equals("transCode")) {
            transCode[i] = s;
        }
    }

    public String getTelegramID() {
        return "fi000304";
    }

}
