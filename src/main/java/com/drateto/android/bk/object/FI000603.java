/*
 * Holds a fund assessment questionnaire for telegram "fi000603": top-level questions live in
 * parallel arrays sized by init, and each question's answers live in inner arrays sized by init2.
 * The required call order is init(n) first, then for each question i the first setItem overload,
 * init2(i, m), and the four-argument setItem for answers 0..m-1. answerCountList gathers the m
 * values in the order init2 is called, and init clears it.
 */
package com.drateto.android.bk.object;

import java.util.ArrayList;

/**
 * 基金評測問題
 *
 */
public class FI000603 extends Data implements IData {

    public String custId;//使用者ID
    public String vipFlag;//測試資料顯示"2"，一般顯示"1"
    public String count;// 問題數
    /**
     * Raw list of autoboxed Integer answer counts. Entry k belongs to question k only if init2
     * runs once per question in index order.
     */
    public ArrayList answerCountList;

    public String[] rtIndex; //大題編號
    public String[] rtName;//大題名稱
    public String[] multi;//單/複選
    public String[][] rcIndex;//每大題的小題編號
    public String[][] rcName;//每大題的小題名稱
    public String[][] linkRtIndex;//連動大題編號
    public String[][] linkRcIndex;//連動小題編號
    public int detailCount;//大題數
    /**
     * Holds only the count from the latest init2 call, not a per-question value; answerCountList
     * keeps all of them.
     */
    public int eachDetailCount;//每大題小題數

    public FI000603() {
        answerCountList = new ArrayList();
    }

    /**
     * Only custId is readable here; every other key returns null, including vipFlag and count,
     * which set does accept.
     */
    @Override
    public String get(String key) {
        if (key.equals("custId"))
            return custId;
        else
            return null;
    }

    @Override
    public String getTelegramID() {
        return "fi000603";
    }

    @Override
    public void set(String key, String value) {
        if (key.equals("custId")) {
            custId = value;
        } else if (key.equals("vipFlag")) {
            vipFlag = value;
        } else if (key.equals("count")) {
            count = value ;
        }

    }

    /**
     * Replaces all arrays and discards earlier questions. Inner answer arrays stay null until
     * init2 runs for that index, and a negative count throws NegativeArraySizeException.
     */
    public void init(int count){
        answerCountList.clear();
        detailCount = count;
        rtIndex = new String[detailCount];
        rtName = new String[detailCount];
        multi = new String[detailCount];
        rcIndex = new String[detailCount][];
        rcName = new String[detailCount][];
        linkRtIndex = new String[detailCount][];
        linkRcIndex = new String[detailCount][];
    }

    /**
     * detailIndex must be below the count passed to init, or the array write throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setItem(String key, int detailIndex, String value) {
        // An unknown key is ignored. Before init the arrays are null, so any write throws
        // NullPointerException.
        if (key.equals("rtIndex")) {
            rtIndex[detailIndex] = value;
        } else if (key.equals("rtName")) {
            rtName[detailIndex] = value;
        } else if (key.equals("multi")) {
            multi[detailIndex] = value;
        }
    }

    /**
     * Needs init first and detailIndex below detailCount. Calling it twice for one index replaces
     * that question's answer arrays but appends a second count to answerCountList.
     */
    public void init2(int detailIndex, int count){
        eachDetailCount = count;
        answerCountList.add(count);
        rcIndex[detailIndex] = new String[count];
        rcName[detailIndex] = new String[count];
        linkRtIndex[detailIndex] = new String[count];
        linkRcIndex[detailIndex] = new String[count];
    }

    /**
     * answerIndex must be below the count given to init2 for the same detailIndex. If init2 never
     * ran for that index, the inner array is null and the write throws NullPointerException.
     */
    public void setItem(String key, int detailIndex, int answerIndex, String value) {
        if (key.equals("rcIndex")) {
            rcIndex[detailIndex][answerIndex] = value;
        } else if (key.equals("rcName")) {
            rcName[detailIndex][answerIndex] = value;
        } else if (key.equals("linkRtIndex")) {
            linkRtIndex[detailIndex][answerIndex] = value;
        } else if (key.equals("linkRcIndex")) {
            linkRcIndex[detailIndex][answerIndex] = value;
        }
    }
}
