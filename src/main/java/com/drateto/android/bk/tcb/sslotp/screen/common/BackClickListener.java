/*
 * Forwards navbar left-button clicks to the owning BaseScreen's onBackPressed, which finishes the
 * screen unless overridden.
 */
package com.drateto.android.bk.tcb.sslotp.screen.common;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BaseScreen owner;

	BackClickListener(BaseScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onBackPressed();
	}
}
