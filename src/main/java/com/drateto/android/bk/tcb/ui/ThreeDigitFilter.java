/*
 * Accepts digits typed one at a time into a field of up to three digits.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class ThreeDigitFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        /*
                  字元輸入：限制3字元內
                   */
        
        String returnValue = "";
        
        // A full field drops every insertion. Below that a single digit is kept, so "12" plus "3"
        // gives "123", while pastes are dropped and deletions pass through.
        if (dest.length() >= 3) {
            returnValue = "";
        } else if (source.toString().matches("[0-9]")
                && source.length() <= 3
                && dest.length() <= 3) {
            returnValue = source.toString();
        } else {
            returnValue = "";
        }
        return returnValue;
    }

}
