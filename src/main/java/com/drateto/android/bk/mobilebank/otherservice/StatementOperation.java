/*
 * Enumerates application types with integer codes: Null is -1, StatementApply 1, StatementRevise
 * 0.
 */
package com.drateto.android.bk.mobilebank.otherservice;

public class StatementOperation {
    public static enum ApplyType {
        Null(-1),
        StatementApply(1),
        StatementRevise(0);

        private int code = -1;

        ApplyType(int code) {
            this.code = code;
        }
    }
}
