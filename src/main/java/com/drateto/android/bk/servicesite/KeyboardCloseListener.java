/*
 * Click handler that hides the soft keyboard when the bank list has a search box, then closes the
 * bank list screen.
 */
package com.drateto.android.bk.servicesite;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardCloseListener implements View.OnClickListener {

	final BankListResultHandler holder;

	KeyboardCloseListener(BankListResultHandler holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.bank.searchBox != null) {
			InputMethodManager mgr = (InputMethodManager) holder.bank.getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(holder.bank.searchBox.getWindowToken(), 0);
		}
		// finish runs whether or not a search box exists.
		holder.bank.finish();
	}

}
