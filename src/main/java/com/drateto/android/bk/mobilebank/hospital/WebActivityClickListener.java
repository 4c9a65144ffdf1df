/*
 * Click listener that ignores which view was clicked and always calls its WebActivity's goBack.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.view.View;

class WebActivityClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebActivityClickListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.goBack();
	}
}
