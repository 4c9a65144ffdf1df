/*
 * Button listener for the error dialog from NowadaysRemitSearch.handleResponse: closes the dialog,
 * then ends the search screen through finishBySystem.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.DialogInterface;

class RemitSearchRetryListener implements DialogInterface.OnClickListener 
{
	final NowadaysRemitSearch search;

	RemitSearchRetryListener(NowadaysRemitSearch search) 
	{
		this.search = search;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) 
	{
		dialog.dismiss();
		search.finishBySystem();
	}
}
