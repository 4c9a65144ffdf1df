/*
 * Shows the Starter's progress display with the download message from string resources, then
 * starts the certificate request, so the progress display is up before the request begins.
 */
package com.drateto.android.bk.tcb;

import android.content.res.Resources;

class UpgradeDownloadRunnable implements Runnable {
	
	final Starter starter;
	
	UpgradeDownloadRunnable(Starter starter) {
		
		this.starter = starter;
	}

	@Override
	public void run() {
		
		Resources res = starter.getResources();
		String msg = res.getString(R.string.upgrade_progressbar_msg_download);
		starter.showProgress(msg);
		starter.sendCertificateRequest();
	}
}
