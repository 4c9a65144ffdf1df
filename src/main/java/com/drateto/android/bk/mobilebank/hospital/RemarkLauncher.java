/*
 * Runnable that opens Remarkctivity from the owner's activity, passing the remark string. The
 * owner's activity must be an Activity or the cast throws.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;

import com.drateto.android.bk.navigation.ActivityLauncher;

/**
 * Launches {@link Remarkctivity} with a remark message.
 */
class RemarkLauncher implements Runnable {
	private final String remark;
	final WebActivityWebViewClient owner;
	
	RemarkLauncher(WebActivityWebViewClient activity, String remark) {
		owner = activity;
		this.remark = remark;
	}
	
	public void run() {
		ActivityLauncher.startActivityWithString((Activity) owner.activity, Remarkctivity.class, this.remark); 
	}
}
