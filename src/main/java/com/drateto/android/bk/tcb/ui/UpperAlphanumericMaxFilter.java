/*
 * Rejects an edit whole when it brings in a character other than an ASCII letter or digit, is
 * itself longer than maxLength, or would make the text longer than maxLength.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class UpperAlphanumericMaxFilter implements InputFilter {
    private final int maxLength;
    
    UpperAlphanumericMaxFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        // Lowercase letters are accepted here too; createUpperAlphanumericFilters puts AllCaps
        // ahead of this filter, so letters arrive upper-cased.
        if (!source.toString().matches("^[0-9a-zA-Z]*$")
                || source.length() > maxLength
                || dest.length() - (dend - dstart) + (end - start) > maxLength) {
            return "";
        }
        return source;
    }

}
