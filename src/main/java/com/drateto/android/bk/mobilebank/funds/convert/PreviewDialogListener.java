/*
 * Button listener for the preview's no-data dialog: dismisses the dialog and leaves the preview
 * screen through the handler's preview reference.
 */
package com.drateto.android.bk.mobilebank.funds.convert;

import android.content.DialogInterface;

class PreviewDialogListener 
	implements DialogInterface.OnClickListener {
	
	final PreviewHandler handler;

	PreviewDialogListener(PreviewHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.preview.goBack();
	}

}
