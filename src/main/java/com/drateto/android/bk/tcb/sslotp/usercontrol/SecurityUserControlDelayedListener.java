/*
 * Runnable that populateSpinner posts 600 ms after each rebuild; it reattaches the control's
 * shared item listener, which populateSpinner had cleared.
 */
package com.drateto.android.bk.tcb.sslotp.usercontrol;

class SecurityUserControlDelayedListener implements Runnable {

	final SecurityUserControl control;
	SecurityUserControlDelayedListener(SecurityUserControl control) {
		this.control = control;
	}
	
	@Override
	public void run() {
		control.spinner.setOnItemSelectedListener(control.itemSelectedListener);
	}

}
