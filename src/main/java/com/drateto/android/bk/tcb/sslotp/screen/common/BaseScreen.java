/*
 * Base for screens whose content sits inside a shared title layout with left and right navbar
 * buttons. setContentView builds that frame and wires the buttons to onBackPressed and
 * onRightButtonClick, while loadingDialog holds the single progress dialog and the soft keyboard
 * is hidden on create and destroy.
 */
package com.drateto.android.bk.tcb.sslotp.screen.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zaltanor.NavBarHost;
import com.zaltanor.view.DialogUtil;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import vc.android.security.component.diagnostics.Debuk;

public abstract class BaseScreen extends PhoneNavScreen implements NavBarHost {
	protected ProgressDialog loadingDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideSoftKeyboard();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hideSoftKeyboard();
	}
	
	public void hideSoftKeyboard() {
		// When nothing has focus, getCurrentFocus returns null and the resulting exception is
		// swallowed, so the call does nothing.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}

	}

	@Override
	public void setContentView(int layoutResId) {
		// The requested layout is inflated into the title layout's container, so the navbar button
		// ids exist afterward.
		super.setContentView(R.layout.jf_title);
		ViewGroup layout = (ViewGroup) findViewById(R.id.layout);
		LayoutInflater.from(this).inflate(layoutResId, layout);
		findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(
				new BackClickListener(this));
		findViewById(R.id.phone_tab_navbar_right_button).setOnClickListener(
				new RightClickListener(this));
	}

	@Override
	public View findViewById(int id) {
		// Every view found through this method is made visible, so code that hides a view must do
		// so after looking it up.
		View v = super.findViewById(id);
        if (v != null)
        {
        	v.setVisibility(View.VISIBLE);
        }
		return v;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	public void onRightButtonClick() {
	}

	/**
	 * Returns true only when a new dialog was created; an existing one is left alone.
	 */
	public boolean showLoadingDialog() {
		boolean created = false;
		if (loadingDialog == null) {
			String message = "";
			loadingDialog = DialogUtil.showProgress(this, message, false);
			created = true;
		}
		return created;
	}

	public boolean hideLoading() {
		boolean handle = false;
		// If dismiss throws, the error is logged, the reference stays set, and true is still
		// returned.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			try {
				loadingDialog.dismiss();
				loadingDialog = null;
			} catch (Exception ex) {
				Debuk.WriteLine(VerifyConstants.verifyCode, ex.getMessage());
			}
			handle = true;
		}
		return handle;
	}
}
