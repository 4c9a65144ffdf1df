/*
 * Holds the fund risk assessment result for telegram "fi000604" in eight String fields, read and
 * written by exact field name. The codes for type, eduLevel, familyIncome and rtType are kept as
 * strings, just as received, with no parsing or range check.
 */
package com.drateto.android.bk.object;

/**
 * 基金評測結果 fi000604
 *
 */
public class FI000604 extends Data implements IData {
    public String custId;//使用者ID
    public String type;//回傳資料型態--0:計算成功，1:計算失敗，需重做問卷
    public String eduLevel;//教育程度-- 1:國中(含)以下, 2:高中, 3:大學, 4:碩士以上
    public String familyIncome;//家庭所得1：未滿80萬，2：80－150萬，3：150－300萬，4：300萬以上
    public String score;// 總分
    public String rtType;//風險屬性-- 1:保守型,2:安穩型,3:穩健型,4:積極型,5:投機型
    public String rtTypeDesc;// 風險屬性名稱
    public String detailDesc;// 各風險屬性分析類型

    /**
     * Unset known keys return null and unknown keys return "", so a caller can't use "" alone to
     * tell a missing key from an empty value.
     */
    @Override
    public String get(String key) {
        if (key.equals("custId"))
            return custId;
        else if (key.equals("type"))
            return type;
        else if (key.equals("eduLevel"))
            return eduLevel;
        else if (key.equals("familyIncome"))
            return familyIncome;
        else if (key.equals("score"))
            return score;
        else if (key.equals("rtType"))
            return rtType;
        else if (key.equals("rtTypeDesc"))
            return rtTypeDesc;
        else if (key.equals("detailDesc"))
            return detailDesc;
        else
            return "";
    }

    @Override
    public String getTelegramID() {
        return "fi000604";
    }

    /**
     * Unknown keys are ignored; a null key throws NullPointerException from equals.
     */
    @Override
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        } else if (key.equals("type")) {
            type = value;
        } else if (key.equals("eduLevel")) {
            eduLevel = value;
        } else if (key.equals("familyIncome")) {
            familyIncome = value;
        } else if (key.equals("score")) {
            score = value;
        } else if (key.equals("rtType")) {
            rtType = value;
        } else if (key.equals("rtTypeDesc")) {
            rtTypeDesc = value;
        } else if (key.equals("detailDesc")) {
            detailDesc = value;
        }
    }
}
