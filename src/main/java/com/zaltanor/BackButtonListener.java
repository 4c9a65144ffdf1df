/*
 * Left-button click handler that passes every click to the host's onBackPressed.
 */
package com.zaltanor;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
	private final NavBarHost activity;

	BackButtonListener(NavBarHost activity) {
		this.activity = activity;
	}

	public void onClick(View v) {

		this.activity.onBackPressed();
	}
}
