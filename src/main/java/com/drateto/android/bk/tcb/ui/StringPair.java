/*
 * Holds a mutable key string and value string, both null until assigned.
 */
package com.drateto.android.bk.tcb.ui;

public class StringPair {
    public String key, value;
}
