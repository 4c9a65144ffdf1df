/*
 * Accepts digits typed one at a time into a numeric field.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class YearMonthFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String returnValue = "";
        
        // Only the second branch keeps input; every other case returns an empty string, so pastes
        // are dropped and deletions pass through. A digit is kept while the field holds at most
        // six characters, so "123456" plus "7" is accepted, and after that the field takes no
        // more.
        if (dest.length() > 6) {
            returnValue = "";
        } else if (source.toString().matches("[0-9]")
                && source.length() <= 6
                && dest.length() <= 6) {
            returnValue = source.toString();
        } else if (dest.toString().matches("[0-9]") && dest.length() == 6
        		&& Integer.parseInt(dest.toString()) > 2000000) {
            returnValue = "";
        } else if (source.toString().matches("[0-9]") && source.length() ==6
        		&& Integer.parseInt(source.toString()) > 2000000) {
            returnValue = "";
        } else {
            returnValue = "";
        }
        return returnValue;
    }
}
