/*
 * Adds one progress dialog reference and keyboard hiding on create to the phone navigation screen,
 * for subclasses that receive responses and manage progress themselves.
 */
package com.drateto.android.bk.tcb.sslotp.screen.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;

public abstract class ProgressScreen extends PhoneNavScreen implements ResponseListener {
	protected ProgressDialog dialog = null;

	protected ProgressDialog waitDialog = null;
	protected int retryCount = 0;
	protected View anchorView = null;
	protected int pendingCode = 0;
	protected boolean active = false;

	public void dismissDialog() {
		// The reference is cleared only after dismissing a showing dialog; a non-showing dialog
		// stays referenced.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideKeyboard();
	}

	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View v = getCurrentFocus();
		// Skipped when nothing has focus, since there is no window token then.
		if (v != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
