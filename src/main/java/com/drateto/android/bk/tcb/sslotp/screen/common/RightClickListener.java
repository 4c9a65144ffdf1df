/*
 * Routes navbar right-button clicks to the owning BaseScreen's onRightButtonClick, which does
 * nothing unless overridden.
 */
package com.drateto.android.bk.tcb.sslotp.screen.common;

import android.view.View;

class RightClickListener implements View.OnClickListener {
	final BaseScreen owner;

	RightClickListener(BaseScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onRightButtonClick();
	}
}
