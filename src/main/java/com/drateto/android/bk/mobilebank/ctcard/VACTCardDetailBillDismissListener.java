/*
 * Button handler for the no-detail dialog from VACTCardDetailBillHandler. It dismisses the dialog
 * and finishes the bill screen held by that handler.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

class VACTCardDetailBillDismissListener implements DialogInterface.OnClickListener
{
	final VACTCardDetailBillHandler	handler;

	VACTCardDetailBillDismissListener(final VACTCardDetailBillHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
		this.handler.bill.finish();
	}
}
