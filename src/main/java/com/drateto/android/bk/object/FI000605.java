/*
 * Holds one page of historical transactions for telegram "fi000605". Scalar paging and sorting
 * fields go through get and set. Per-row values live in eight parallel arrays that init allocates
 * with arraySize slots and setItem fills one row index at a time. Row i is read across all eight
 * arrays at position i, so each row should be filled in every array it uses. get and set do not
 * reach the arrays or arraySize.
 */
package com.drateto.android.bk.object;

/**
 *
 * 境外基金歷史交易
 *
 */
public class FI000605 extends Data implements IData {
//欄位
    public String custId; // 使用者ID
    public String setFlag; // 是否為全部交易
    public String totalRowCount; // 資料總筆數
    public String pageSize; // 每頁顯示幾筆資料
    public String pageNumber; // 目前在第幾頁
    public String sortColName; // 排序欄位名稱
    public String sortDirection; // asc(遞增)或是desc(遞減)
    //陣列
    public String[] fundCode; // 基金代碼
    public String[] fundName; // 基金名稱
    public String[] trustAcnt; // 信託帳號
    public String[] tradeNo; // 交易編號
    public String[] currency; // 幣別
    public String[] capital; // 基金本金
    public String[] incomeState; // 基金收益
    public String[] reward; // 基金報酬
    /**
     * Stays 0, with every array null, until init runs; it then equals the length of all eight
     * arrays.
     */
    public int arraySize = 0; // 陣列長度

    /**
     * Only the seven scalar fields are readable; array keys such as "fundCode" and unknown keys
     * both return "".
     */
    @Override
    public String get(String key) {
        if (key.equals("custId"))
            return custId;
        else if (key.equals("setFlag"))
            return setFlag;
        else if (key.equals("totalRowCount"))
            return totalRowCount;
        else if (key.equals("pageSize"))
            return pageSize;
        else if (key.equals("pageNumber"))
            return pageNumber;
        else if (key.equals("sortColName"))
            return sortColName;
        else if (key.equals("sortDirection"))
            return sortDirection;
        else
            return "";
    }

    @Override
    public String getTelegramID() {
        return "fi000605";
    }

    /**
     * Each call allocates fresh arrays and drops any rows already stored, with every slot starting
     * as null. Calling init(0) leaves arrays of length 0, so any later setItem throws
     * ArrayIndexOutOfBoundsException.
     */
    public void init(int size) {
        arraySize = size;
        fundCode = new String[arraySize];
        fundName = new String[arraySize];
        trustAcnt = new String[arraySize];
        tradeNo = new String[arraySize];
        currency = new String[arraySize];
        capital = new String[arraySize];
        incomeState = new String[arraySize];
        reward = new String[arraySize];
    }

    /**
     * Unknown keys, including the array names, are ignored.
     */
    @Override
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        } else if (key.equals("setFlag")) {
            setFlag = value;
        } else if (key.equals("totalRowCount")) {
            totalRowCount = value ;
        } else if (key.equals("pageSize")) {
            pageSize = value;
        } else if (key.equals("pageNumber")) {
            pageNumber = value;
        } else if (key.equals("sortColName")) {
            sortColName = value;
        } else if (key.equals("sortDirection")) {
            sortDirection = value;
        }
    }

    /**
     * Throws NullPointerException before init runs, and ArrayIndexOutOfBoundsException when index is
     * at or past arraySize; an unknown key is ignored.
     */
    public void setItem(String key, int index, String value) {

        if (key.equals("fundCode")) {
            fundCode[index] = value;
        } else if (key.equals("fundName")) {
            fundName[index] = value;
        } else if (key.equals("trustAcnt")) {
            trustAcnt[index] = value;
        } else if (key.equals("tradeNo")) {
            tradeNo[index] = value;
        } else if (key.equals("currency")) {
            currency[index] = value;
        } else if (key.equals("capital")) {
            capital[index] = value;
        } else if (key.equals("incomeState")) {
            incomeState[index] = value;
        } else if (key.equals("reward")) {
            reward[index] = value;
        }
    }
}
