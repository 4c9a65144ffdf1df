/*
 * Rejects an edit whole when it would bring in a character other than an ASCII letter or digit, or
 * make the text longer than maxLength.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class AlphanumericMaxFilter implements InputFilter {
    private final int maxLength;
    
    AlphanumericMaxFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        // The new length is the old length minus the replaced range plus the inserted range. With
        // maxLength 8, six characters, two of them selected and four pasted gives 8, so the edit
        // is kept.
        if (!source.toString().matches("^[0-9a-zA-Z]*$")
                || dest.length() - (dend - dstart) + (end - start) > maxLength) {
            return "";
        }
        return source;
    }

}
