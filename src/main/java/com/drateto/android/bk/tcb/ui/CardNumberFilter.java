/*
 * Accepts digits typed one at a time into a field of up to 16 digits.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class CardNumberFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        String returnValue = "";
        
        // A digit is kept only while the field holds at most 15 characters. So 15 digits plus one
        // more gives 16, a 16-digit field takes no more, and pastes are dropped.
        if (dest.length() > 16) {
            returnValue = "";
        } else if (source.toString().matches("[0-9]")
                && source.length() <= 15
                && dest.length() <= 15) {
            returnValue = source.toString();
        } else {
            returnValue = "";
        }
        return returnValue;
    }
}
