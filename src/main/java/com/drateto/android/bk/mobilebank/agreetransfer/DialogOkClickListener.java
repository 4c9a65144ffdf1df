/*
 * OK action for the business-hours notice: it finishes the page.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
	final AccountInfoHandler handler;

	DialogOkClickListener(final AccountInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.finish();

	}

}
