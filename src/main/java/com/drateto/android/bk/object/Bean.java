/*
 * Provides reflection-based string access to the fields declared on the runtime class itself, not
 * on its superclasses.
 */
package com.drateto.android.bk.object;

import java.io.Serializable;
import java.lang.reflect.Field;

public class Bean implements IBean, Serializable {
    @Override
    public String get(String field) {
        try {
            String value = (String) getClass().getDeclaredField(field).get(this);
            // A null value gives "", and so does any exception, such as an unknown name, a
            // non-String value or an inaccessible field.
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String[] getFieldName() {
        // Includes every declared field, static ones too; for F1000100 that means serialVersionUID
        // as well as custId and mbUrl.
        Field[] fields = getClass().getDeclaredFields();
        String[] ret = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            ret[i] = fields[i].getName();
        }
        return ret;
    }

    @Override
    public void set(String field, String val) {
        try {
            // Failures are swallowed, so a bad name leaves the object unchanged.
            getClass().getDeclaredField(field).set(this, val);
        } catch (Exception e) {
        }
    }
}
