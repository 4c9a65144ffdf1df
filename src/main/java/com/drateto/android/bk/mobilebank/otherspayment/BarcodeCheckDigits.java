/*
 * Static checksum helpers for three-part payment barcodes, with no state kept between calls. Two
 * methods turn the digits of the joined parts into a single check digit using weighted sums.
 * buildVerifyCode instead derives a two-character code from letters and digits: splitDigitSums
 * totals alternate positions, and charValueMap supplies the numeric value of each letter.
 * NationalAnnuitySubmitListener compares buildVerifyCode's result with two characters it reads
 * from barcode 3.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class BarcodeCheckDigits {
    // Weighted digit sum (weights 2, 3, 5, 7) modulo 10
    public static Integer computeCheckDigit(String verifyCode, String barcode1, String barcode3) {
        int SUM = 0;
        int[] WEIGHT = new int[]{2, 3, 5, 7};
        ArrayList<Integer> multiplyResult = new ArrayList<>();
        StringBuffer digitText = new StringBuffer();
        digitText.append(verifyCode).append(barcode1);
        // Pads barcode3 to at least eight digits, so "123" becomes "00000123"; a longer value
        // keeps all its digits, and non-numeric text or a value beyond int range makes parseInt
        // throw.
        digitText.append(new DecimalFormat("00000000").format(Integer.parseInt(barcode3)));
        char[] digitChars = digitText.toString().toCharArray();
        // Every character must be a digit, or parsing throws. The form takes up to 7 + 14 + 9 digits.
        int[] digitValues = new int[digitChars.length];
        for (int i = 0; i < digitChars.length; i++) {
            digitValues[i] = Integer.parseInt(String.valueOf(digitChars[i]));
            // Weights repeat every four digits: for digits 1,2,3,4,5 the products are
            // 2,6,15,28,10, summing to 61, so the method returns 1.
            multiplyResult.add(Integer.valueOf(digitValues[i] * WEIGHT[i % WEIGHT.length]));
        }
        for (Integer value : multiplyResult) {
            SUM += value.intValue();
        }
        return Integer.valueOf(SUM % 10);
    }

    // Weights 2, 1; two-digit products contribute each of their digits
    public static Integer computeCheckDigitWithSuffix(String verifyCode, String barcode1, String barcode2, String barcode3) {
        int SUM = 0;
        int[] digitValues = new int[29];
        int[] WEIGHT = new int[]{2, 1};
        ArrayList<Integer> multiplyResult = new ArrayList<>();
        // The first character of barcode2 is dropped before its digits join the sum.
        String barcode2number = barcode2.substring(1);
        StringBuffer digitText = new StringBuffer();
        digitText.append(verifyCode).append(barcode1).append(barcode2number);
        // Here barcode3 is padded to nine digits, so "4500" becomes "000004500".
        digitText.append(new DecimalFormat("000000000").format(Integer.parseInt(barcode3)));
        // The joined text may hold at most 29 characters, the fixed size of digitValues, or the
        // loop throws.
        char[] digitChars = digitText.toString().toCharArray();
        for (int i = 0; i < digitChars.length; i++) {
            digitValues[i] = Integer.parseInt(String.valueOf(digitChars[i]));
            int multiplyValue = digitValues[i] * WEIGHT[i % WEIGHT.length];
            // A two-digit product adds its digits separately: digit 7 under weight 2 gives 14,
            // which adds 1 and 4, so digits 7,3 sum to 1+4+3 = 8 and the method returns 8.
            if (multiplyValue >= 10) {
                int digits = multiplyValue / 10;
                multiplyResult.add(Integer.valueOf(digits));
                multiplyResult.add(Integer.valueOf(multiplyValue % 10));
            } else {
                multiplyResult.add(Integer.valueOf(multiplyValue));
            }
        }
        for (Integer value : multiplyResult) {
            SUM += value.intValue();
        }
        // For a non-negative sum this equals SUM % 10, so 23 becomes 3 and 7 stays 7.
        if (SUM >= 10) {
            SUM %= 10;
        }
        return Integer.valueOf(SUM);
    }

    // Numeric value of each letter and symbol allowed in a barcode
    private static HashMap charValueMap() {
        // A new map is built on every call; splitDigitSums looks up only letters, because its
        // letter pattern never matches the symbol keys.
        HashMap map = new HashMap();
        map.put("A", Integer.valueOf(1));
        map.put("B", Integer.valueOf(2));
        map.put("C", Integer.valueOf(3));
        map.put("D", Integer.valueOf(4));
        map.put("E", Integer.valueOf(5));
        map.put("F", Integer.valueOf(6));
        map.put("G", Integer.valueOf(7));
        map.put("H", Integer.valueOf(8));
        map.put("I", Integer.valueOf(9));
        map.put("J", Integer.valueOf(1));
        map.put("K", Integer.valueOf(2));
        map.put("L", Integer.valueOf(3));
        map.put("M", Integer.valueOf(4));
        map.put("N", Integer.valueOf(5));
        map.put("O", Integer.valueOf(6));
        map.put("P", Integer.valueOf(7));
        map.put("Q", Integer.valueOf(8));
        map.put("R", Integer.valueOf(9));
        map.put("S", Integer.valueOf(2));
        map.put("T", Integer.valueOf(3));
        map.put("U", Integer.valueOf(4));
        map.put("V", Integer.valueOf(5));
        map.put("W", Integer.valueOf(6));
        map.put("X", Integer.valueOf(7));
        map.put("Y", Integer.valueOf(8));
        map.put("Z", Integer.valueOf(9));
        map.put("+", Integer.valueOf(1));
        map.put("%", Integer.valueOf(2));
        map.put("-", Integer.valueOf(6));
        map.put(".", Integer.valueOf(7));
        map.put(" ", Integer.valueOf(8));
        map.put("$", Integer.valueOf(9));
        return map;
    }

    // Returns {sum of values at even indices, sum of values at odd indices}
    private static int[] splitDigitSums(String str) {
        int i;
        str = str.toUpperCase();
        Pattern char_regex = Pattern.compile("^[A-Za-z]+$");
        Pattern digit_regex = Pattern.compile("^[0-9]+$");
        int[] result = new int[2];
        int oddIndexSum = 0;
        int evenIndexSum = 0;
        // Each pass fills only one of the two one-character strings; the other stays empty and
        // matches neither pattern, since both patterns need at least one character.
        for (i = 0; i < str.length(); i++) {
            String evenIndexChar = "";
            String oddIndexChar = "";
            if (i % 2 == 1) {
                oddIndexChar = String.valueOf(str.charAt(i));
            } else if (i % 2 == 0) {
                evenIndexChar = String.valueOf(str.charAt(i));
            }
            // Letters add their map value, digits add their face value, and any other character
            // adds nothing; for "A1B", 'A' and 'B' at indices 0 and 2 make result[0] 3, and '1' at
            // index 1 makes result[1] 1.
            if (char_regex.matcher(oddIndexChar).find()) {
                oddIndexSum += ((Integer) charValueMap().get(oddIndexChar)).intValue();
            } else if (digit_regex.matcher(oddIndexChar).find()) {
                oddIndexSum += Integer.parseInt(oddIndexChar);
            }
            if (char_regex.matcher(evenIndexChar).find()) {
                evenIndexSum += ((Integer) charValueMap().get(evenIndexChar)).intValue();
            } else if (digit_regex.matcher(evenIndexChar).find()) {
                evenIndexSum += Integer.parseInt(evenIndexChar);
            }
        }
        result[0] = evenIndexSum;
        result[1] = oddIndexSum;
        return result;
    }

    // Two-character check code; positions 4-5 of barcode 3 are left out of the sums
    public static String buildVerifyCode(String barcode1, String barcode2, String barcode3) {
        barcode1 = barcode1.toUpperCase();
        barcode2 = barcode2.toUpperCase();
        barcode3 = barcode3.toUpperCase();
        // Index 0 is the sum over positions 1, 3, 5 and so on counted from one, hence the Odd
        // names; index 1 covers the other positions, and each part is scanned twice, once per sum.
        int barcode1OddValue = splitDigitSums(barcode1)[0];
        int barcode1EvenValue = splitDigitSums(barcode1)[1];
        int barcode2OddValue = splitDigitSums(barcode2)[0];
        int barcode2EvenValue = splitDigitSums(barcode2)[1];
        // barcode3 needs at least six characters or substring throws; a 15-character value leaves
        // 13 characters to sum.
        String str = (new StringBuilder(String.valueOf(barcode3.substring(0, 4)))).append(barcode3.substring(6, barcode3.length())).toString();
        int barcode3OddValue = splitDigitSums(str)[0];
        int barcode3EvenValue = splitDigitSums(str)[1];
        String firstCheckChar;
        String secondCheckChar;
        // Each total is taken modulo 11, giving 0 to 10, and the two results that are not single
        // digits become letters: a total of 22 gives "A", 21 gives "B", 25 gives "3".
        if ((barcode1OddValue + barcode2OddValue + barcode3OddValue) % 11 == 0) {
            firstCheckChar = "A";
        } else if ((barcode1OddValue + barcode2OddValue + barcode3OddValue) % 11 == 10) {
            firstCheckChar = "B";
        } else {
            firstCheckChar = String.valueOf(((barcode2OddValue + barcode1OddValue) + barcode3OddValue) % 11);
        }
        // The other totals use "X" for 0 and "Y" for 10, so the result, such as "A7" or "3Y", is
        // always exactly two characters.
        if ((barcode1EvenValue + barcode2EvenValue + barcode3EvenValue) % 11 == 0) {
            secondCheckChar = "X";
        } else if ((barcode1EvenValue + barcode2EvenValue + barcode3EvenValue) % 11 == 10) {
            secondCheckChar = "Y";
        } else {
            secondCheckChar = String.valueOf(((barcode2EvenValue + barcode1EvenValue) + barcode3EvenValue) % 11);
        }
        return (new StringBuilder(String.valueOf(firstCheckChar))).append(secondCheckChar).toString();
    }
}
