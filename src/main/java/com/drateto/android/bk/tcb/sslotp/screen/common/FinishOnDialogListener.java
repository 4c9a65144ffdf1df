/*
 * Callback WaitingScreen attaches to an error message; performing it finishes that screen.
 */
package com.drateto.android.bk.tcb.sslotp.screen.common;

import com.drateto.android.bk.tcb.ui.UiHelper;

class FinishOnDialogListener implements UiHelper.ActionCallback {
	final WaitingScreen owner;

	FinishOnDialogListener(WaitingScreen owner) {
		this.owner = owner;
	}

	@Override
	public void perform() {
		owner.finish();
	}
}
