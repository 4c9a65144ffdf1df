/*
 * Lets single digits into a field while it holds fewer than maxLength characters.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class DigitsFilter implements InputFilter {
    
    private final int maxLength;
    
    DigitsFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        String returnValue = "";
        
        // With maxLength 3, "7" after "12" is kept, and anything after "127" is dropped. A paste
        // of several characters fails the one-digit pattern and is dropped whole, while deletions
        // pass through.
        if (dest.length() >= maxLength) {
            returnValue = "";
        } else if (source.toString().matches("[0-9]")
                && source.length() <= maxLength
                && dest.length() <= maxLength) {
            returnValue = source.toString();
        } else {
            returnValue = "";
        }
        return returnValue;
    }

}
