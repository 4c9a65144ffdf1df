/*
 * Limits an edit field to ASCII letters and digits, up to maxLength characters, and upper-cases
 * them when asked; returning an empty string drops the insertion.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class AlphanumericCaseFilter implements InputFilter {
    private final int maxLength;
    private final boolean upperCase;
    
    AlphanumericCaseFilter(int maxLength, boolean upperCase) {
        this.maxLength = maxLength;
        this.upperCase = upperCase;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        String returnValue = "";
        
        // Once the field is full, every insertion is dropped; deletions still work because their
        // source is already empty.
        if (dest.length() >= maxLength) {
            returnValue = "";
        } else if (source.toString().matches("[A-Za-z0-9]")
                && source.length() <= maxLength
                && dest.length() <= maxLength) {
            returnValue = upperCase
                    ? source.toString().toUpperCase()
                    : source.toString();
        } else if (source.toString() == null || source.toString().length() <= 0) {
            returnValue = "";
        } else {
            String c = null;
            int punctuationCount = 0;
            // punctuationCount counts the characters that match [A-Za-z0-9], and the paste is kept
            // only when every character does.
            for (int i = 0; i < source.toString().length(); i++) {
                c = String.valueOf(source.charAt(i));
                if (c.matches("[A-Za-z0-9]")) {
                    punctuationCount++;
                }
            }
            if (punctuationCount == source.toString().length()) {
                // Trims a paste to the room left after the replaced range. With maxLength 10, dest
                // "abc", no selection and a paste of "defghijklm", keep is min(10, 10 - 3) = 7, so
                // "defghij" is kept, or "DEFGHIJ" with upperCase.
                int keep = Math.min(source.toString().length(),
                        maxLength - (dest.length() - (dend - dstart)));
                source = source.toString().substring(0, keep);
                returnValue = upperCase
                        ? source.toString().toUpperCase()
                        : source.toString();
            } else {
                returnValue = "";
            }
        }
        return returnValue;
    }

}
