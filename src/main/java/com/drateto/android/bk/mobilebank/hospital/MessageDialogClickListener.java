package com.drateto.android.bk.mobilebank.hospital;

import android.content.DialogInterface;

/**
 * Closes the web pages once the dialog is confirmed.
 */
class MessageDialogClickListener implements DialogInterface.OnClickListener {
	final MessageDialogTask owner;
	MessageDialogClickListener(MessageDialogTask owner) {
		super();
		this.owner = owner;
	}
	
	/**
	 * Any button of the dialog closes the web pages.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.activity.goBack();
	}
}
