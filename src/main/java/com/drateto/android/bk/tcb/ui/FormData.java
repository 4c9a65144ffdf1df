/*
 * Plain mutable holder for four form strings and a note; only the note starts non-null, as an
 * empty string.
 */
package com.drateto.android.bk.tcb.ui;

public class FormData {

    public String primary;
    public String secondary;
    public String tertiary;
    public String quaternary;
    public String note = "";
}
