/*
 * Dialog button handler that dismisses the dialog, then clears the activity's web view content,
 * history and cache before asking the activity to load its page again.
 */
package com.drateto.android.bk.mobilebank.ezinfo;

import android.content.DialogInterface;

class ReloadClickListener implements DialogInterface.OnClickListener{
	
	final EasyInfoWebViewClient webViewClient;
	ReloadClickListener(EasyInfoWebViewClient client) {
		webViewClient = client;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		webViewClient.activity.webView.clearView();
		webViewClient.activity.webView.clearHistory();
		webViewClient.activity.webView.clearCache(true);
		webViewClient.activity.loadUrl();
	}
	
	
}
