/*
 * Handles result messages for EachListBank's paged bank list. A message with no object sends the
 * next page request. A response object that passes handleError becomes LocationSite rows added to
 * bankList. A trailing null entry is kept only while more rows remain on the server. The list
 * adapter, click listeners and search bindings are then refreshed.
 */
package com.drateto.android.bk.servicesite;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageButton;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.location.LocationSite;
import com.drateto.android.bk.object.FB000301;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;

class BankListResultHandler extends Handler {
	final EachListBank bank;

	BankListResultHandler(EachListBank bankList) {
		bank = bankList;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj == null) {
			SessionInfo.getInstance().sendTelegram(bank, bank.buildRequest());
			// loaded is cleared again only when a later response reports more rows beyond the
			// current page.
			bank.loaded = true;
		} else if (!bank.handleError(msg.obj)) {
			bank.dismissProgressDialog();
			ImageButton button = (ImageButton) bank
					.findViewById(R.id.searchButton);
			FB000301 response = (FB000301) msg.obj;
			int detailCount = response.detailCount;

			// Drops the trailing null entry added by the previous response before appending. The
			// size check avoids removing from an empty list.
			if (bank.bankList.size() != 0) {
				bank.bankList.remove(bank.bankList.size() - 1);
			}

			for (int i = 0; i < detailCount; i++) {
				LocationSite site = new LocationSite();

				site.name = response.names[i];
				site.address = response.addr[i];
				site.tel = response.tel[i];
				site.longitude = response.lonArray[i];
				site.latitude = response.latArray[i];

				bank.bankList.add(site);
			}
			bank.bankList.add(null);

			if (response.totalRowCount != null) {
				// Compares the server total against ten rows for each page before pageIndex. For
				// example, a total of "25" with pageIndex 3 gives 25 > 20, so the null stays and
				// loaded is reset. With pageIndex 4 it gives 25 <= 30, and the null is removed.
				if (Integer.parseInt(response.totalRowCount) <= ((bank.pageIndex - 1) * 10)) {
					bank.bankList.remove(bank.bankList.size() - 1);
				} else {
					bank.loaded = false;
				}
			} else {
				bank.bankList.remove(bank.bankList.size() - 1);
			}
			bank.adapter.notifyDataSetChanged();
			Button leftButton = ((Button) bank
					.findViewById(R.id.phone_tab_navbar_left_button));

			leftButton.setOnClickListener(new KeyboardCloseListener(this));
			bank.listView.setOnItemClickListener(new CityItemClickListener(this));

			KeyboardUtils.bindSearchListeners(bank, bank.searchBox);
			button.setOnClickListener(new SearchClickListener(this));

			// The empty-result dialog appears only when no rows came back and pageIndex is 2.
			if (detailCount == 0 && bank.pageIndex == 2) {
				DialogHelper.showDefaultMessageDialog(bank,
						bank.getString(R.string.result_of_search_title),
						bank.getString(R.string.result_of_search_null));
			}

			bank.dismissLoadingDialog();
		}

	}

}
