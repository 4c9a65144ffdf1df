/*
 * Responds to a tap on a bank list row. It hides the soft keyboard when a search box exists. Then,
 * if the list is not empty and the entry at that row is not null, it shows the contact dialog,
 * whose choices go to a CityDialogListener bound to the row position.
 */
package com.drateto.android.bk.servicesite;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.drateto.android.bk.location.ServiceSiteDialog;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final BankListResultHandler holder;

	CityItemClickListener(BankListResultHandler holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// searchBox may be null, so the keyboard is hidden only when there is a box to take the
		// window token from.
		if (holder.bank.searchBox != null) {
			InputMethodManager manager = (InputMethodManager) holder.bank.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(holder.bank.searchBox.getWindowToken(), 0);
		}

		// 顯示聯絡詢問dialog
		if (holder.bank.bankList.size() > 0
				&& holder.bank.bankList.get(position) != null) {
			ServiceSiteDialog.showConnectDialog(
					holder.bank,
					holder.bank.bankList.get(position).name,
					holder.bank.bankList.get(position).tel,
					null,
					new CityDialogListener(this, position));
		}
	}

}
