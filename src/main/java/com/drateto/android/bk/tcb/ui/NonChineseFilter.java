/*
 * Filters edit-field input one character at a time, up to maxLength characters, and upper-cases it
 * when asked.
 */
package com.drateto.android.bk.tcb.ui;

import android.text.InputFilter;
import android.text.Spanned;

class NonChineseFilter implements InputFilter {

    private final int maxLength;
    private final boolean upperCase;
    
    NonChineseFilter(int maxLength, boolean upperCase) {
        this.maxLength = maxLength;
        this.upperCase = upperCase;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        String returnValue = "";
        
        if (dest.length() >= maxLength) { // 輸入超過最長字元，不可輸入
            returnValue = "";
        } else if (source.length() >= 2) { // 输入多次字元
            returnValue = "";
        } else if (source.toString().matches("[\u4e00-\u9fa5]") // 輸入中文
                || source.length() > maxLength
                || dest.length() > maxLength) {
            // When the source is at most one character and dest is below maxLength, a single
            // character in U+4E00 to U+9FA5 reaches this branch. punctuationCount counts
            // characters outside that range, so for such a character it is 0 and the character is
            // returned; upper-casing does not change it.
            if ((source.toString() != null && source.toString().length() > 0)
                    || (dest.toString() != null && dest.toString().length() > 0)) {
                String c = null;
                int punctuationCount = 0;
                for (int i = 0; i < source.toString().length(); i++) {
                    c = String.valueOf(source.charAt(i));
                    if (!c.matches("[\u4e00-\u9fa5]")) {
                        punctuationCount++;
                    }
                }
                if (punctuationCount < 1) {
                    returnValue = upperCase
                            ? source.toString().toUpperCase()
                            : source.toString();
                } else {
                    returnValue = "";
                }
            } else {
                returnValue = "";
            }
        } else {
            // Any other single character, such as "a", is returned, as "A" when upperCase is set.
            // An empty source from a deletion also returns an empty string here, so deletions pass
            // through.
            returnValue = upperCase
                    ? source.toString().toUpperCase()
                    : source.toString();
        }
        return returnValue;
    }
}
