/*
 * Shows a dialog only when it is not already showing.
 */
package com.drateto.android.phone.app;

import android.app.Dialog;

/**
 * Shows a dialog so that its content views exist; callers then add their title or hint views
 * into the content.
 */
public class DialogUtils {

	public static void show(Dialog dialog) {
		// A dialog that is already showing is left as it is, so a second call does nothing.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
}
