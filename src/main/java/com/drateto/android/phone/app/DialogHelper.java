package com.drateto.android.phone.app;

import android.app.Dialog;

/** Another name for DialogUtils.show: shows the dialog so that its content views exist. */
public class DialogHelper {

	/**
	 * On a dialog that is already showing this does nothing, because DialogUtils.show checks
	 * first.
	 */
	public static void prepare(Dialog dialog) {
		DialogUtils.show(dialog);
	}
}
