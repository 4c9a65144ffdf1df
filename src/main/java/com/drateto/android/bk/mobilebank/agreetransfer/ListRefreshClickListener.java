/*
 * Resets a search dialog to the full list: it empties owner.selectedBanks, hands the stored list
 * to owner.searchAdapter and refreshes it, then closes the dialog. With selectedBanks empty,
 * ItemSelectListener reads taps from the full list.
 */
package com.drateto.android.bk.mobilebank.agreetransfer;

import android.content.DialogInterface;

import java.util.ArrayList;

import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import vc.android.security.component.diagnostics.Debuk;

class ListRefreshClickListener implements DialogInterface.OnClickListener {
	final ForwardAgreeTransfer owner;

	private final ArrayList list;

	ListRefreshClickListener(final ForwardAgreeTransfer owner,
			final ArrayList list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.selectedBanks.clear();
		if (null != owner.searchAdapter) {
			try {
				owner.searchAdapter.setData(list);
			} catch (UnsupportedTypeException e) {
				// A list the adapter cannot take is only logged; the adapter is still told to
				// refresh.
				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
			}
			owner.searchAdapter.notifyDataSetChanged();
		}
		dialog.dismiss();
	}
}
