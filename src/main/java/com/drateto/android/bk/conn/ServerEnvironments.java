/*
 * Lists server environments; each constant carries a distinct single-bit int value, and NULL
 * carries zero.
 */
package com.drateto.android.bk.conn;

/**
 * 環境設定
 *
 */
public class ServerEnvironments {

    public enum Environment2 {
        NULL(0x00), // 不設定
        DEV(1 << 0), // 開發
        UAT(1 << 1), // UAT
        PRODUCTION(1 << 2), // 生產
        /**
         * Uses bit 10, which overlaps none of the lower environment bits.
         */
        SSLOTP(1 << 10);

        private int value = 0x00;

        Environment2(int value) {
            this.value = value;
        }
    }

}
