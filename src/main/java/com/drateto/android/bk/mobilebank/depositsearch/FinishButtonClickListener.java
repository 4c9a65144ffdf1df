/*
 * Click listener that closes the DetailOfCurrentAndSaves activity it was created with, whichever
 * view was clicked.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.view.View;

class FinishButtonClickListener implements View.OnClickListener {
	final DetailOfCurrentAndSaves activity;

	FinishButtonClickListener(final DetailOfCurrentAndSaves activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}
