/*
 * Button handler for the empty-result dialog: it closes the dialog and finishes the activity owned
 * by the SearchResultHandler that created it.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

class SearchNullDismissListener implements DialogInterface.OnClickListener {
	final SearchResultHandler handler;
	
	SearchNullDismissListener(SearchResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.owner.finish();
	}
}
