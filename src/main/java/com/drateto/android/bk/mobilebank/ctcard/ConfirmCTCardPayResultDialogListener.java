/*
 * Button handler for the error dialog raised by ConfirmCTCardPayResultHandler. It dismisses the
 * dialog and ends the pay screen, reached through the handler's listener, with finishBySystem.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

class ConfirmCTCardPayResultDialogListener implements DialogInterface.OnClickListener
{
	final ConfirmCTCardPayResultHandler	handler;

	ConfirmCTCardPayResultDialogListener(final ConfirmCTCardPayResultHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
		this.handler.listener.pay.finishBySystem();
	}
}
