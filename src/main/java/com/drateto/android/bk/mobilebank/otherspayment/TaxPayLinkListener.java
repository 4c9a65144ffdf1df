package com.drateto.android.bk.mobilebank.otherspayment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the tax payment site that the tax list shows as a link.
 */
class TaxPayLinkListener implements View.OnClickListener {
	final TaxPayInfoHandler handler;

	/**
	 * The handler's owner is read at click time, not here, so it must be set before the first
	 * click.
	 */
	TaxPayLinkListener(TaxPayInfoHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// an outside page: the system opens it, not the tab's activity group
		handler.owner.startActivityBySystem(new Intent(Intent.ACTION_VIEW, Uri.parse("https://paytax.nat.gov.tw")));
	}
}
