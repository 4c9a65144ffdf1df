/*
 * Runnable that sets CertificateHelper.startupChecked back to false.
 */
package com.drateto.android.bk.tcb.ui;

class ResetFlagRunnable implements Runnable {
	@Override
	public void run() {
		CertificateHelper.startupChecked = false;
	}
}
