package com.drateto.android.phone.app;

import android.app.Dialog;

/** Another name for DialogUtils.show: shows the dialog so that its content views exist. */
public class DialogStyler {

	/**
	 * Both names do the same thing, and a second call on a shown dialog does nothing.
	 */
	public static void styleDialog(Dialog dialog) {
		DialogUtils.show(dialog);
	}

	public static void applyDialogStyle(Dialog dialog) {
		DialogUtils.show(dialog);
	}
}
