/*
 * Item listener for the account picker built by AccountListClickListener. It makes the field view
 * clickable again and writes the chosen string into it.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.content.DialogInterface;
import android.widget.TextView;

class ListItemSelectListener implements DialogInterface.OnClickListener
{
	private final TextView view;
	private final String[] items;
	final AccountListClickListener parent;
	ListItemSelectListener(AccountListClickListener parent, TextView view, String[] items)
	{
		this.parent = parent;
		this.view = view;
		this.items = items;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		if(view != null)
			view.setClickable(true);
		
		// which is the tapped row index. It matches items because the picker dialog was built from
		// this same array.
		String selectedItem = items[which];
		
		view.setText(selectedItem);
	}
}
