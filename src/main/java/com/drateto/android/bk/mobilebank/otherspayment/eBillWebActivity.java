/*
 * Web page screen for bill payment built on AbstractWebPage. It supplies a title from resources, a
 * fixed page text, a starting address taken from the session's total field, and zero for the
 * reload count and zoom factor.
 */
package com.drateto.android.bk.mobilebank.otherspayment;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AbstractWebPage;
import com.drateto.android.bk.tcb.R;

public class eBillWebActivity extends AbstractWebPage {

	@Override
	public String getPageTitle() {
		return getResources().getString(R.string.backText);
	}

	@Override
	public void openPage() {
		// Legacy chrome has to be set before super.openPage, which builds the page with it.
		setUseLegacyChrome(true);
		super.openPage();
	}

	@Override
	public String getPageUrl() {
		return "e-Bill全國繳費網";
	}

	@Override
	public String getDefaultUrl() {
		// A null or empty session total falls back to "about:blank"; any other value is loaded as
		// given. The session is read again on each call.
		if(SessionInfo.getInstance().total == null || "".equals(SessionInfo.getInstance().total))
			return "about:blank";
		else
			return SessionInfo.getInstance().total;
	}

	@Override
	public int getReloadCount() {
		return 0;
	}

	@Override
	public int getZoomFactor() {
		return 0;
	}

}
