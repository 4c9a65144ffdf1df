/*
 * Click handler that closes the detail bill screen by calling finish on the VACTCardDetailBill it
 * holds.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;

class VACTCardDetailBillCloseListener implements View.OnClickListener
{
	final VACTCardDetailBill	bill;

	VACTCardDetailBillCloseListener(final VACTCardDetailBill bill)
	{
		this.bill = bill;
	}

	@Override
	public void onClick(final View v)
	{
		this.bill.finish();
	}
}
