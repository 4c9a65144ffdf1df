/*
 * Adds a loading dialog, keyboard hiding on create and a shared failure path to phone-tab screens
 * that receive responses. showErrorIfFailed checks a response's return code and, on failure, hides
 * loading and shows an error that may close the screen.
 */
package com.drateto.android.bk.tcb.sslotp.screen.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneTabScreen;
import com.drateto.android.bk.tcb.ui.UiHelper;

public abstract class WaitingScreen extends PhoneTabScreen implements ResponseListener {
	
	protected ProgressDialog loadDialog = null;
	protected ProgressDialog waitDialog = null;

	protected int retryCount = 0;
	protected View anchorView = null;
	protected int pendingCode = 0;
	protected boolean active = false;

	/**
	 * Always returns true; the dialog is created only when no reference is held.
	 */
	public boolean showLoadingDialog() {
		if (loadDialog == null) {
			loadDialog = DialogHelper.createProgressDialog(WaitingScreen.this,
					"讀取資料中....", false);
		}
		return true;
	}

	public void hideLoading() {
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
			loadDialog = null;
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
		if (v != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * The argument must be an IData. A return code of -1 counts as failure and yields true,
	 * meaning the failure was handled here; any other code yields false and shows nothing.
	 */
	public boolean showErrorIfFailed(Object data) {
		boolean handled = true;
		IData _data = (IData) data;
		if (_data.getReturnCode() == -1) {
			hideLoading();

			boolean succeed = SessionInfo.getInstance().showErrorDialog(
					this, _data.getReturnMsg(), _data.getErrCode());

			// If the session's error dialog is not shown, a plain message is shown instead and the
			// screen finishes after it.
			if (!succeed) {
				UiHelper.showMessageThen(WaitingScreen.this,
						_data.getReturnMsg(),
						new FinishOnDialogListener(this));
			}
		} else {
			handled = false;
		}
		return handled;
	}

}
