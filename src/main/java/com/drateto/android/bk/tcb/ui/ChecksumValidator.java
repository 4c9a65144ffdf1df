/*
 * Checks two check characters carried in the input against two computed from the rest of it, using
 * static string fields as shared state. parseSecondPart and parseTail cut their input into those
 * fields; they must run before isValid, which reads only s1, s2, s3, yy, zz, z3 and vz. isValid
 * joins those pieces through translateLetters into a digit string and weights it with each table
 * in calculateCheckDigit. It then compares the two results with vz. Because the fields are static,
 * every caller shares one set of values.
 */
package com.drateto.android.bk.tcb.ui;

import java.util.HashMap;

public class ChecksumValidator {

    /**
     * Each table holds 27 weights, multiplied by position; the zeros in secondaryWeights make
     * every other position add nothing. Input longer than 27 digits would index past the end.
     */
    public static int[] primaryWeights = new int[]{
        7, 6, 5, 4, 3, 2, 
        7, 6, 5, 4, 3, 2, 
        7, 6, 5, 4, 3, 2, 
        7, 6, 5, 4, 3, 2, 
        7, 6, 5};

    public static int[] secondaryWeights = new int[]{
        2, 0, 3, 0, 5, 0, 7, 0, 
        2, 0, 3, 0, 5, 0, 7, 0, 
        2, 0, 3, 0, 5, 0, 7, 0, 
        2, 0, 3};

    public static String x1 = "";
    public static String x2 = "";
    public static String s1 = "";
    public static String s2 = "";
    public static String s3 = "";
    public static String yy = "";
    public static String txx = "";
    public static String z3 = "";
    public static String zz = "";
    public static String vz = "";




    // 加權總和除以 11 的餘數換算為檢查碼
    private static String calculateCheckDigit(String input, int[] weights) {
        int sum = 0;

        for (int i = 0; i < input.length(); ++i) {
            sum += Integer.parseInt(String.valueOf(input.charAt(i))) * weights[i];
        }

        int mod = sum % 11;
        switch (mod) {
            case 0:
                return "A";
            case 1:
                return "0";
            default:
                return String.valueOf(11 - mod);
        }
    }

    public static void setLeadingPart(String data) {
        x1 = data.substring(0, 6);
        x2 = data.substring(6);
    }

    /**
     * Valid only when the primary result followed by the secondary result equals vz exactly.
     */
    public static boolean isValid() {
        String base = buildCheckInput();
        String firstDigit = calculateCheckDigit(base, primaryWeights);
        String secondDigit = calculateCheckDigit(base, secondaryWeights);

        return (firstDigit + secondDigit).equals(vz) ? true : false;
    }

    /**
     * A fresh map is built on each call. Space maps to 0, and letters not in the table are not
     * found, so translateLetters keeps them as they are.
     */
    public static HashMap buildLetterCodeMap() {
        HashMap v = new HashMap();
        v.put(" ", "0");
        v.put("C", "3");
        v.put("F", "6");
        v.put("I", "9");

        v.put("L", "3");
        v.put("O", "6");
        v.put("R", "9");
        v.put("U", "4");

        v.put("X", "7");
        v.put("A", "1");
        v.put("D", "4");
        v.put("G", "7");

        v.put("J", "1");
        v.put("M", "4");
        v.put("P", "7");
        v.put("S", "2");

        v.put("V", "5");
        v.put("Y", "8");
        v.put("B", "2");
        v.put("E", "5");

        v.put("H", "8");
        v.put("K", "2");
        v.put("N", "5");
        v.put("Q", "8");

        v.put("T", "3");
        v.put("W", "6");
        v.put("Z", "9");
        return v;
    }

    /**
     * Needs at least six characters: positions 2 and 3 become s1 and s2, 4 to 6 become s3, and
     * everything after becomes yy.
     */
    public static void parseSecondPart(String data) {
        yy = data.substring(6);
        txx = data.substring(0, 2);
        s1 = data.substring(2, 3);
        s2 = data.substring(3, 4);
        s3 = data.substring(4, 6);
    }

    /**
     * The order z3, s1, s2, s3, yy, zz decides which weight each digit meets.
     */
    private static String buildCheckInput() {
        String xx = translateLetters(z3);
        String string_s1 = translateLetters(s1);
        String string_s2 = translateLetters(s2);
        String string_s3 = translateLetters(s3);
        String string_yy = translateLetters(yy);
        String string_z1z2z3zz = translateLetters(zz);

        return xx + string_s1 + string_s2 + string_s3 + string_yy + string_z1z2z3zz;
    }

    /**
     * Needs at least six characters: the first four become zz, the next two become the expected
     * check pair vz, and the rest becomes z3.
     */
    public static void parseTail(String data) {
        vz = data.substring(4, 6);
        zz = data.substring(0, 4);
        z3 = data.substring(6);
    }

    // 將英文字母依對照表轉為數字，其餘字元原樣保留
    public static String translateLetters(String source) {
        // Upper-casing lets lower-case letters match the table keys.
        source = source.toUpperCase();

        int sourceLength = source.length();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < sourceLength; i++) {
            String mapping = (String) buildLetterCodeMap().get(String.valueOf(source.charAt(i)));
            if (mapping != null) {
                result.append(mapping);
            } else {
                result.append(String.valueOf(source.charAt(i)));
            }
        }
        return result.toString();
    }
}
