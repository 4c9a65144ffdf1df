/*
 * Lets digits into a field, typed one at a time or pasted together, while it holds fewer than
 * maxLength characters.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class DigitsOnlyFilter implements InputFilter {
    private final int maxLength;
    
    DigitsOnlyFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        String returnValue = "";
        
        // Once the field is full, every insertion is dropped; deletions still work because their
        // source is empty.
        if (dest.length() >= maxLength) {
            returnValue = "";
        } else if (source.toString().matches("[0-9]")
                && source.length() <= maxLength
                && dest.length() <= maxLength) {
            returnValue = source.toString();
        } else if (source.toString() == null || source.toString().length() <= 0) {
            returnValue = "";
        } else {
            String c = null;
            int punctuationCount = 0;
            // punctuationCount counts the characters that are digits, and a paste is returned
            // whole when every character is one. The paste is not trimmed, so with maxLength 4,
            // dest "12" and a paste of "3456", the field ends up with six digits. A single letter
            // in the paste drops all of it.
            for (int i = 0; i < source.toString().length(); i++) {
                c = String.valueOf(source.charAt(i));
                if (c.matches("[0-9]")) {
                    punctuationCount++;
                }
            }
            if (punctuationCount == source.toString().length()) {
                returnValue = source.toString();
            } else {
                returnValue = "";
            }
        }
        return returnValue;
    }
}
