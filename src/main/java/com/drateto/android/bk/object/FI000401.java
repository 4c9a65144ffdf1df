/*
 * Collects a fi000401 telegram. Seven scalar fields go through get and set by key. Four row groups
 * each have an init that sets a count and allocates arrays, and a setter that fills them by key
 * and index. Some row values are instead comma-split and appended to trnsOutForeignCurr, sales or
 * intro, whose positions follow call order. initTwOut empties those three lists, so it must run
 * before foreign and trust rows are filled, or their entries are lost.
 */
package com.drateto.android.bk.object;

import java.util.ArrayList;

/**
 * 出金即時動作-出金帳號查詢
 */
public class FI000401 extends Data implements IData {

    /** 客戶ID */
    public String custId;
    /** 交易種類: NT/FI/BI */
    public String trnsType;
    /** 是否轉帳且資訊異動 1-異動, 0-未異動 */
    public String rtType;
    /** 是否轉帳且資訊異動 說明 */
    public String rtTypeDesc;
    /** 下一營業日 yyyy/MM/dd 格式 */
    public String nextWorkDay;
    /** TW para S/W type */
    public String twAcntSize;
    /** frgn para S/W type */
    public String frgnAcntSize;
    /** 參數list */
    public int outAccountCount = 0, foreignOutCount = 0, trustAcntCount = 0,
            pkgListCount = 0;

    /** 臺幣出金帳號 */
    public String[] twAcntNo, frgnAcntNo, trustAcntNo, branchName, pkgCode,
            pkgName;

    /** 外匯出金帳號幣別 */
    public ArrayList trnsOutForeignCurr = new ArrayList<>();

    /** 開發介紹人員 */
    public ArrayList sales = new ArrayList<>(), intro = new ArrayList<>();

    /**
     * Turns "a,b" into {"a","b"} and "a" into {"a"}. An empty string gives null, and a null
     * argument throws NullPointerException at data.equals. Because String.split drops trailing
     * empty strings, "a,b," yields {"a","b"}.
     */
    private String[] getDataListBySplit(String data) {
        String[] parts = null;
        if (!data.equals("") && data.contains(",")) {
            parts = data.split(",");
        } else if (!data.equals("") && !data.contains(",")) {
            parts = new String[] { data };
        }
        return parts;
    }

    private void setForeignOutCurr(String curr) {
        trnsOutForeignCurr.add(getDataListBySplit(curr));
    }

    public String get(String key) {
        if (key.equals("custId")) {
            return this.custId;
        } else if (key.equals("trnsType")) {
            return this.trnsType;
        } else if (key.equals("rtType")) {
            return this.rtType;
        } else if (key.equals("rtTypeDesc")) {
            return this.rtTypeDesc;
        } else if (key.equals("nextWorkDay")) {
            return this.nextWorkDay;
        } else if (key.equals("twAcntSize")) {
            return this.twAcntSize;
        } else if (key.equals("frgnAcntSize")) {
            return this.frgnAcntSize;
        } else {
            // Unknown keys return null here rather than the empty string, so callers must check
            // for null.
            return null;
        }
    }

    public void set(String key, String value) {
        if (key.equals("custId")) {
            this.custId = value;
        } else if (key.equals("trnsType")) {
            this.trnsType = value;
        } else if (key.equals("rtType")) {
            this.rtType = value;
        } else if (key.equals("rtTypeDesc")) {
            this.rtTypeDesc = value;
        } else if (key.equals("nextWorkDay")) {
            this.nextWorkDay = value;
        } else if (key.equals("twAcntSize")) {
            this.twAcntSize = value;
        } else if (key.equals("frgnAcntSize")) {
            this.frgnAcntSize = value;
        }
    }

    public void initTwOut(int size) {
        outAccountCount = size;
        twAcntNo = new String[size];
        // Clearing here resets all three comma-split lists, including entries already added by
        // setForeignOutItem and setTrustAcntItem.
        trnsOutForeignCurr.clear();
        sales.clear();
        intro.clear();
    }

    public void setTwOutItem(String key, int i, String value) {
        if (key.equals("twAcntNo")) {
            twAcntNo[i] = value;
        }
    }

    public void initForeignOut(int size) {
        foreignOutCount = size;
        frgnAcntNo = new String[size];
    }

    public void setForeignOutItem(String key, int i, String value) {
        if (key.equals("frgnAcntNo")) {
            frgnAcntNo[i] = value;
        } else if (key.equals("curr")) {
            // Index i is ignored for curr; each call appends one split array, so list position
            // equals call order.
            setForeignOutCurr(value);
        }
    }

    public void initTrustAcnt(int size) {
        trustAcntCount = size;
        trustAcntNo = new String[size];
        branchName = new String[size];
    }

    public void setTrustAcntItem(String key, int i, String value) {
        if (key.equals("trustAcntNo")) {
            trustAcntNo[i] = value;
        } else if (key.equals("branchName")) {
            branchName[i] = value;
        } else if (key.equals("sales")) {
            // sales and intro likewise ignore i and append, adding a null element when value is
            // empty.
            sales.add(getDataListBySplit(value));
        } else if (key.equals("intro")) {
            intro.add(getDataListBySplit(value));
        }
    }

    public void initPkgList(int size) {
        pkgListCount = size;
        pkgCode = new String[size];
        pkgName = new String[size];
    }

    public void setPkgListItem(String key, int i, String value) {
        if (key.equals("pkgCode")) {
            pkgCode[i] = value;
        } else if (key.equals("pkgName")) {
            pkgName[i] = value;
        }
    }

    public String getTelegramID() {
        return "fi000401";
    }

}
