/*
 * Dialog button handler that just closes the dialog it belongs to and leaves the screen open.
 */
package com.drateto.android.bk.recentnews;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	final RecentNewsMenus menus;

	DismissDialogListener(RecentNewsMenus menus)
	{
		this.menus = menus;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
