/*
 * Cancel action on the interrupt confirm page: showEmptyConfirm when the update-check flag is on,
 * otherwise it finishes the page.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;

class ConfirmInterruptCancelListener implements View.OnClickListener {
	final ConfirmInterruptCurrentAndSaves saves;

	ConfirmInterruptCancelListener(final ConfirmInterruptCurrentAndSaves saves) {
		this.saves = saves;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.getUpdateCheck()) {
			saves.showEmptyConfirm();
		} else {
			saves.finish();
		}
	}

}
