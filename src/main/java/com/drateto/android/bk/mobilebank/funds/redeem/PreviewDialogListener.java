/*
 * Closes the empty-result notice shown by PreviewResultHandler and sends the user back to the fund
 * list, whichever button was pressed.
 */
package com.drateto.android.bk.mobilebank.funds.redeem;

import android.content.DialogInterface;

class PreviewDialogListener implements DialogInterface.OnClickListener
{
	final PreviewResultHandler handler;
	PreviewDialogListener(PreviewResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		handler.preview.returnToFundList();
	}
}
