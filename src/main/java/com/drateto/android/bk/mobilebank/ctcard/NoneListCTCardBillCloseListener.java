/*
 * Click handler that closes the no-list bill screen by calling finish on the NoneListCTCardBill it
 * holds.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;

class NoneListCTCardBillCloseListener implements View.OnClickListener
{
	final NoneListCTCardBill	bill;

	NoneListCTCardBillCloseListener(final NoneListCTCardBill bill)
	{
		this.bill = bill;
	}

	@Override
	public void onClick(final View v)
	{
		this.bill.finish();
	}
}
