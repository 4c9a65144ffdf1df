/*
 * Dialog button handler that only dismisses its dialog. EasyInfoWebViewClient passes it as the
 * second listener of the external-link confirmation, so choosing that button leaves the page where
 * it is.
 */
package com.drateto.android.bk.mobilebank.ezinfo;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
	
	final EasyInfoWebViewClient webViewClient;
	DismissClickListener(EasyInfoWebViewClient client) {
		webViewClient = client;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
	
}
