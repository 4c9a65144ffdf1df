/*
 * Base screen that places every layout given to setContentView(int) inside a shared title bar,
 * wiring the bar's left button to going back and its right button to the onRightButtonClick hook.
 * The back key and the left button both end in onBackPressed, which finishes the activity. As a
 * side effect, findViewById makes every view it finds visible. NavBar therefore sets each bar
 * view's visibility itself after looking the view up.
 */
package com.zaltanor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class BaseActivity extends ChildActivity implements NavBarHost {

	protected ProgressDialog progressDialog = null;

	public void hideKeyboard() {
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			// When no view has focus, getCurrentFocus returns null and the resulting exception is
			// caught, so the call then does nothing.
			mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}

	}

	// Every view looked up through the activity is made visible.
	@Override
	public View findViewById(final int id) {
		View view = super.findViewById(id);
		// A null result means the id is not in the current hierarchy and is returned unchanged.
		if (view != null)
			view.setVisibility(View.VISIBLE);
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideKeyboard();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hideKeyboard();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The key is consumed here, so the default back handling never runs for it.
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Empty hook for subclasses; RightClickListener calls it on each right-button click.
	 */
	public void onRightButtonClick() {

	}

	// Wraps the given layout inside the title bar layout.
	@Override
	public void setContentView(int layoutResID) {
		// jf_title becomes the whole window content, so it must contain the container and both nav
		// buttons, or the chained setOnClickListener calls throw NullPointerException.
		super.setContentView(ResourceIds.LayoutRes.jf_title);
		ViewGroup content = (ViewGroup) findViewById(ResourceIds.IdRes.layout);
		LayoutInflater.from(this).inflate(layoutResID, content);
		findViewById(ResourceIds.IdRes.phone_tab_navbar_left_button)
				.setOnClickListener(new BackClickListener(this));
		findViewById(ResourceIds.IdRes.phone_tab_navbar_right_button)
				.setOnClickListener(new RightClickListener(this));
	}

}
