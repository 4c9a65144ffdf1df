/*
 * Lets only single ASCII letters or digits into a field, and only while it holds fewer than
 * maxLength characters.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class AlphanumericLengthFilter implements InputFilter {

    private final int maxLength;
    
    AlphanumericLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        String returnValue = "";
        
        // With maxLength 4, typing "C" after "ab1" is kept, and anything typed after "ab1C" is
        // dropped. A paste of several characters never matches the one-character pattern and is
        // dropped whole.
        if (dest.length() >= maxLength) {
            returnValue = "";
        } else if (source.toString().matches("[A-Za-z0-9]")
                && source.length() <= maxLength
                && dest.length() <= maxLength) {
            returnValue = source.toString();
        } else {
            returnValue = "";
        }
        
        return returnValue;
    }

}
