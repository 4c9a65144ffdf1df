/*
 * Implementations pair a label lookup by index with an array of field names, keeping the two in
 * the same order.
 */
package com.drateto.android.bk.mobilebank.funds.field;

public interface LabeledFields {
    public String labelAt(int index);
    public String[] names();
}
