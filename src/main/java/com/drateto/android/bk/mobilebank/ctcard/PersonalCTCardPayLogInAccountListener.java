/*
 * Opens a picker listing the given account entries, each formatted through AmountFormatter. While
 * the picker is open, the account view is unclickable. The item and back-key listeners attached to
 * the dialog make it clickable again.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.tcb.ui.AmountFormatter;

import java.util.ArrayList;

class PersonalCTCardPayLogInAccountListener implements View.OnClickListener
{
	final PersonalCTCardPayLogIn	activity;
	private final ArrayList			list;
	private final TextView			view;

	PersonalCTCardPayLogInAccountListener(final PersonalCTCardPayLogIn activity, final ArrayList list, final TextView view)
	{
		this.activity = activity;
		this.list = list;
		this.view = view;
	}

	@Override
	public void onClick(final View v)
	{
		// accountView is assigned only when PersonalCTCardPayLogInHandler builds the form, hence
		// the null check.
		if (this.activity.accountView != null)
		{
			this.activity.accountView.setClickable(false);
		}
		final String[] items = new String[this.list.size()];
		for (int i = 0; i < this.list.size(); i++)
		{
			// The raw list is cast per element, so an entry that is not a String throws
			// ClassCastException here.
			items[i] = AmountFormatter.formatDateOrEmpty((String)this.list.get(i));
		}
		final AlertDialog dialog = new AlertDialog.Builder(this.activity)
				.setItems(items, new PersonalCTCardPayLogInItemListener(this, items, this.view))
				.setOnKeyListener(new PersonalCTCardPayLogInKeyListener(this))
				.create();
		this.activity.addTitleToDialog(dialog);
	}
}
