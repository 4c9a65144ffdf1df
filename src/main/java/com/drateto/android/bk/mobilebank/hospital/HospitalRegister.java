/*
 * Web page screen whose default URL comes from the cvv field of the shared SessionInfo, with a
 * reload count of 0 and a zoom factor of 70.
 */
package com.drateto.android.bk.mobilebank.hospital;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AbstractWebPage;

public class HospitalRegister extends AbstractWebPage {

	@Override
	public String getPageTitle() {
		return "醫療資訊";
	}

	@Override
	public String getPageUrl() {
		return "網路預約掛號";
	}

	@Override
	public String getDefaultUrl() {
		return SessionInfo.getInstance().cvv;
	}

	@Override
	public int getReloadCount() {
		return 0;
	}

	@Override
	public int getZoomFactor() {
		return 70;
	}
}
