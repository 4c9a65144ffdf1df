/*
 * Callback contract through which a single IData result is handed to a listener.
 */
package com.drateto.android.bk.conn;

import com.drateto.android.bk.object.IData;

public interface ResponseListener {
	public void onResponse(IData object);
}
