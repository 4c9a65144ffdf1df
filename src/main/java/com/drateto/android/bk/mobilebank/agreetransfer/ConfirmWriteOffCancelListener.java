/*
 * Cancel action on the write-off confirm page: showEmptyConfirm when the update-check flag is on,
 * otherwise it finishes the page.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;

import com.drateto.android.bk.mobilebank.base.AppConfig;

class ConfirmWriteOffCancelListener implements View.OnClickListener {
	final ConfrimWriteOffForwardTrans trans;

	ConfirmWriteOffCancelListener(final ConfrimWriteOffForwardTrans trans) {
		this.trans = trans;
	}

	@Override
	public void onClick(View v) {
		if (AppConfig.getUpdateCheck()) {
			trans.showEmptyConfirm();
		} else {
			trans.finish();
		}
	}

}
