/*
 * When the search box has text, runs a new keyword search on the bank list. It hides the keyboard,
 * empties the list and refreshes the adapter, resets paging and area, stores the keyword, sends
 * the request built from that state and shows a progress dialog.
 */
package com.drateto.android.bk.servicesite;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.drateto.android.bk.conn.SessionInfo;

class SearchClickListener implements View.OnClickListener {

	final BankListResultHandler holder;

	SearchClickListener(BankListResultHandler holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.bank.bankList != null
				&& !holder.bank.searchBox.getText().toString().equals("")) {

			InputMethodManager manager = (InputMethodManager) holder.bank.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(holder.bank.searchBox.getWindowToken(), 0);

			holder.bank.searchBox.clearFocus();
			holder.bank.bankList.clear();
			holder.bank.adapter.notifyDataSetChanged();
			// These fields are set before buildRequest, so the request starts at page 0 with an
			// empty area and the new keyword.
			holder.bank.pageIndex = 0;
			holder.bank.area = "";
			holder.bank.searchText = holder.bank.searchBox.getText().toString();

			SessionInfo info = SessionInfo.getInstance();
			info.sendTelegram(holder.bank, holder.bank.buildRequest());

			holder.bank.loaded = true;
			holder.bank.showProgressDialog();
		}
	}

}
