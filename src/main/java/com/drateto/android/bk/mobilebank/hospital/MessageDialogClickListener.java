package com.drateto.android.bk.mobilebank.hospital;

import android.content.DialogInterface;

/**
 * Open the device bundle services once the dialog is confirmed.
 */
class MessageDialogClickListener implements DialogInterface.OnClickListener {
	final MessageDialogTask owner;
	MessageDialogClickListener(MessageDialogTask owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * Any button of the dialog opens the device bundle services.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.activity.openDeviceBundleServices();
	}
}
