/*
 * Passes a tap on the nav bar left button, which StatementQueryBase wires to this listener, on to
 * the owner's goBack.
 */
package com.drateto.android.bk.mobilebank.otherservice.statement;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final StatementQueryBase owner;

	BackClickListener(StatementQueryBase owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.goBack();
	}
}
