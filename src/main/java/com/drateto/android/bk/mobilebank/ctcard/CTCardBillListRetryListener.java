/*
 * Dialog button handler for the bill list: it dismisses the dialog, then ends the screen through
 * finishBySystem rather than a plain finish call.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

class CTCardBillListRetryListener implements DialogInterface.OnClickListener
{
	final CTCardBillList	list;

	CTCardBillListRetryListener(final CTCardBillList list)
	{
		this.list = list;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
		this.list.finishBySystem();
	}
}
