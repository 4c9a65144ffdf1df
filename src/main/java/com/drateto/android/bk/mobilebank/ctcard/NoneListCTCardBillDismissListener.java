/*
 * Dialog button handler that dismisses the dialog and then closes the NoneListCTCardBill screen
 * with a plain finish call.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;

class NoneListCTCardBillDismissListener implements DialogInterface.OnClickListener
{
	final NoneListCTCardBill	bill;

	NoneListCTCardBillDismissListener(final NoneListCTCardBill bill)
	{
		this.bill = bill;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		dialog.dismiss();
		this.bill.finish();
	}
}
