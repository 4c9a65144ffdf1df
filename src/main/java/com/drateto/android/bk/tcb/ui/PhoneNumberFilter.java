/*
 * Accepts digits typed one at a time into a field of up to 11 digits.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class PhoneNumberFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        /*
               字元輸入：限制11字元內
                */

        String returnValue = "";
        
        // Once 11 characters are present, every insertion is dropped. Below that only a single
        // digit is kept, so pastes are dropped and deletions pass through.
        if (dest.length() >= 11) {
            returnValue = "";
        } else if (source.toString().matches("[0-9]")
                && source.length() <= 11
                && dest.length() <= 11) {
            returnValue = source.toString();
        } else {
            returnValue = "";
        }
       
        return returnValue;
    }

}
