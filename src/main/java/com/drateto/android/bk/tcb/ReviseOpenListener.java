/*
 * Dialog button handler that starts the key password revise activity from the Starter. Unlike
 * ReviseNavigationCallback, it adds no extras and leaves the dialog and the session unchanged.
 */
package com.drateto.android.bk.tcb;

import android.content.DialogInterface;
import android.content.Intent;

import com.drateto.android.bk.mobilebank.otherservice.InternetKeyPassReviseOutside;

/**
 * Opens the keypass revise screen when clicked.
 */
class ReviseOpenListener implements DialogInterface.OnClickListener {

	// ==================== fields ====================

	final Starter starter;

	// ==================== constructor ====================

	ReviseOpenListener(final Starter starter) {
		this.starter = starter;
	}

	// ==================== DialogInterface.OnClickListener ====================

	@Override
	public void onClick(final DialogInterface dialog,
			final int which) {

		// The Starter is not finished here, so it stays beneath the new activity.
		starter.startActivity(
			new Intent(starter,
				InternetKeyPassReviseOutside.class));
	}
}
