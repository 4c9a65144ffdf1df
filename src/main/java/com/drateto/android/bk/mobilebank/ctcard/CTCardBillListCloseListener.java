/*
 * Click handler that closes the bill list screen by calling finish on the CTCardBillList it was
 * given.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.view.View;

class CTCardBillListCloseListener implements View.OnClickListener
{
	final CTCardBillList	list;

	CTCardBillListCloseListener(final CTCardBillList list)
	{
		this.list = list;
	}

	@Override
	public void onClick(final View v)
	{
		this.list.finish();
	}
}
