/*
 * Handles a pick in the account dialog: the chosen formatted entry is written into the target text
 * view, the account view is made clickable again, and the dialog closes.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.DialogInterface;
import android.widget.TextView;

class PersonalCTCardPayLogInItemListener implements DialogInterface.OnClickListener
{
	final PersonalCTCardPayLogInAccountListener	listener;
	private final String[]						items;
	private final TextView						view;

	PersonalCTCardPayLogInItemListener(final PersonalCTCardPayLogInAccountListener listener, final String[] items, final TextView view)
	{
		this.listener = listener;
		this.items = items;
		this.view = view;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		// which is the tapped row, an index into the same items array the dialog was built from.
		final String output = this.items[which];
		this.view.setText(output);
		if (this.listener.activity.accountView != null)
		{
			this.listener.activity.accountView.setClickable(true);
		}
		dialog.dismiss();
	}
}
