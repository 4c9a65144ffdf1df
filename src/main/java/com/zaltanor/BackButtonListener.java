package com.zaltanor;

import android.view.View;

/**
 * Installed by NavBar over the left button's earlier listener, and routes to the host's
 * onBackPressed.
 */
class BackButtonListener implements View.OnClickListener {
	private final NavBarHost activity;

	BackButtonListener(NavBarHost mActivity) {
		this.activity = mActivity;
	}

	public void onClick(View paramView) {

		this.activity.onBackPressed();
	}
}
