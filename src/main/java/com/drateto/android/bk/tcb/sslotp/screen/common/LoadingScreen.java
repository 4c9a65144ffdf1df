/*
 * Adds to AbstractSslOtpController a single lazily created loading dialog and hides the soft
 * keyboard when the screen is created.
 */
package com.drateto.android.bk.tcb.sslotp.screen.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.base.AbstractSslOtpController;

public abstract class LoadingScreen extends AbstractSslOtpController implements ResponseListener {
	
	protected ProgressDialog loadDialog = null;
	protected ProgressDialog waitDialog = null;

	protected int retryCount = 0;
	protected View anchorView = null;
	protected int pendingCode = 0;
	protected boolean active = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideKeyboard();
	}

	public boolean showLoadingDialog() {
		// Creates at most one dialog while the reference is set, and always reports true.
		if (loadDialog == null) {
			loadDialog = DialogHelper.createProgressDialog(LoadingScreen.this, "讀取資料中....", false);
		}
		return true;
	}

	public void hideLoading() {
		// A dialog that exists but is not showing keeps its reference, so showLoadingDialog will
		// not replace it.
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
			loadDialog = null;
		}
	}

	protected void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View v = getCurrentFocus();
		// Without focus there is no window token to use, so the keyboard call is skipped.
		if (v != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
