/*
 * Consumes the first press of the search key in the install prompt by returning true, so the
 * dialog does not act on it. Repeated presses and all other keys pass through.
 */
package com.drateto.android.bk.recentnews;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SearchKeyListener implements DialogInterface.OnKeyListener {

	final RecentNewsMenus menus;

	SearchKeyListener(RecentNewsMenus menus) {
		super();

		this.menus = menus;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0;
	}

}
