/*
 * Reads and writes named String fields by key and lists the field names.
 */
package com.drateto.android.bk.object;

public interface IBean {
	public void set(String key, String value);

	public String get(String key);

	public String[] getFieldName();
}
