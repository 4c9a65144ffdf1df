/*
 * Dialog button listener that finishes the owning AbstractWebPage; it is attached to the
 * no-network alert.
 */
package com.drateto.android.bk.mobilebank.base;

import android.content.DialogInterface;

class WebPageFinishListener implements DialogInterface.OnClickListener {
	final AbstractWebPage page;
	WebPageFinishListener(AbstractWebPage page) {
		this.page = page;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		page.finish();
	}
}
