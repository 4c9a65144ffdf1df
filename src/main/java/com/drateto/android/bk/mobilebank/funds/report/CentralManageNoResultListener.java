/*
 * Click listener for the central-manage detail empty-result dialog: it dismisses the dialog and
 * then finishes the detail activity, reached through the handler's detail field.
 */
package com.drateto.android.bk.mobilebank.funds.report;

import android.content.DialogInterface;

class CentralManageNoResultListener implements DialogInterface.OnClickListener
{
	private final CentralManageDetailHandler handler;
	
	CentralManageNoResultListener(final CentralManageDetailHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		handler.detail.finish();
	}
}
