/*
 * Dialog button handler that dismisses the dialog and ends the VACTCardDetailBill screen through
 * finishBySystem instead of a plain finish call.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

class VACTCardDetailBillRetryListener implements DialogInterface.OnClickListener
{
	final VACTCardDetailBill	bill;

	VACTCardDetailBillRetryListener(final VACTCardDetailBill bill)
	{
		this.bill = bill;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
		this.bill.finishBySystem();
	}
}
