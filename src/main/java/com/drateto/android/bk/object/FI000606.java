/*
 * Carries the latest-news query for telegram "fi000606": custId and news by key, with "" for
 * unknown keys and null for unset known ones.
 */
package com.drateto.android.bk.object;

/**
 * 最新消息查詢
 */
public class FI000606 extends Data implements IData {
    public String custId;//使用者ID
    public String news;//最新消息

    @Override
    public String get(String key) {
        if (key.equals("custId"))
            return custId;
        else if (key.equals("news"))
            return news;
        else
            return "";
    }

    @Override
    public String getTelegramID() {
        return "fi000606";
    }

    @Override
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        } else if (key.equals("news")) {
            news = value;
        }
    }
}
