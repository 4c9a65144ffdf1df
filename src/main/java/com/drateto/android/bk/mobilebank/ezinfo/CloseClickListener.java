/*
 * Closes the owning TcbEasyInfo screen by calling its finish method whenever the attached view is
 * clicked.
 */
package com.drateto.android.bk.mobilebank.ezinfo;

import android.view.View;

class CloseClickListener implements View.OnClickListener{
	
	final TcbEasyInfo activity;
	CloseClickListener(TcbEasyInfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
